// Stand-in for the ADSuyi ad SDK (not served by Maven): a received reward-video ad (never produced here: there is no ad network).
package cn.admobiletop.adsuyi.ad.data

interface ADSuyiRewardVodAdInfo
