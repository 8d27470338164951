/*
 * Builds the shared mutable song list; every entry starts unselected.
 */
package com.tech.moodnote.ktx

/**
 * 音乐数据
 */
val mSongList = mutableListOf<SongList>().apply {
    add(SongList("欢乐颂", "music/odeToJoy.mp3"))
    add(SongList("思维跳跃", "music/thinkingJumping.mp3"))
    add(SongList("阳光可爱", "music/sunLove.mp3"))
}
