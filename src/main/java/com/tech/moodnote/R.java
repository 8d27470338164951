package com.tech.moodnote;

public final class R {
  private R() {}

  public static final class attr {
    public static final int borderAlpha = 2130903416;

    public static final int borderColor = 2130903417;

    public static final int bringToFrontCurrentSticker = 2130903439;

    public static final int clip_background = 2130903516;

    public static final int dbvDrawEnabled = 2130903641;

    public static final int dbvDrawTextBold = 2130903642;

    public static final int dbvDrawTextSize = 2130903643;

    public static final int dbvDrawTextUnderline = 2130903644;

    public static final int dbvFit = 2130903645;

    public static final int dbvMaxZoom = 2130903646;

    public static final int dbvMinZoom = 2130903647;

    public static final int dbvPaintColor = 2130903648;

    public static final int dbvShowTouchPoint = 2130903649;

    public static final int dbvTouchPointColor = 2130903650;

    public static final int dbvTouchPointRatio = 2130903651;

    public static final int dbvTouchTolerance = 2130903652;

    public static final int dbvZoomEnabled = 2130903653;

    public static final int round_as_circle = 2130904218;

    public static final int round_corner = 2130904219;

    public static final int round_corner_bottom_left = 2130904220;

    public static final int round_corner_bottom_right = 2130904221;

    public static final int round_corner_top_left = 2130904222;

    public static final int round_corner_top_right = 2130904223;

    public static final int showBorder = 2130904251;

    public static final int showIcons = 2130904254;

    public static final int stroke_color = 2130904300;

    public static final int stroke_width = 2130904301;

    private attr() {}
  }

  public static final class color {
    public static final int black = 2131034152;

    public static final int black_10 = 2131034153;

    public static final int black_25 = 2131034154;

    public static final int black_30 = 2131034155;

    public static final int black_333333 = 2131034156;

    public static final int black_50 = 2131034157;

    public static final int c_030715B2 = 2131034166;

    public static final int c_231816 = 2131034167;

    public static final int c_2F2F4D = 2131034168;

    public static final int c_3A3231 = 2131034169;

    public static final int c_4b4c4d = 2131034170;

    public static final int c_5b2713 = 2131034171;

    public static final int c_858585 = 2131034172;

    public static final int c_867765 = 2131034173;

    public static final int c_8EEB63 = 2131034174;

    public static final int c_B9B4AD = 2131034175;

    public static final int c_FFE8AE = 2131034176;

    public static final int c_FFF8E5 = 2131034177;

    public static final int c_adadad = 2131034178;

    public static final int c_af806e = 2131034179;

    public static final int c_b4b4b4 = 2131034180;

    public static final int c_cc655a = 2131034181;

    public static final int c_ceac9d = 2131034182;

    public static final int c_dcdcdc = 2131034183;

    public static final int c_dedede = 2131034184;

    public static final int c_dfd9cc = 2131034185;

    public static final int c_f4f4f4 = 2131034186;

    public static final int c_f5f4ef = 2131034187;

    public static final int c_f5f5f5 = 2131034188;

    public static final int c_f6dacd = 2131034189;

    public static final int c_f6f6f6 = 2131034190;

    public static final int c_f6f7f8 = 2131034191;

    public static final int c_fae0dc = 2131034192;

    public static final int c_fdf3f3 = 2131034193;

    public static final int c_ff9686 = 2131034194;

    public static final int c_ffa6a6 = 2131034195;

    public static final int c_ffb3a9 = 2131034196;

    public static final int c_ffb4ab = 2131034197;

    public static final int c_ffc9bf_50 = 2131034198;

    public static final int c_ffe4e0 = 2131034199;

    public static final int c_ffe8e3 = 2131034200;

    public static final int c_ffeeeb = 2131034201;

    public static final int c_fff5f3 = 2131034202;

    public static final int c_fff8f7 = 2131034203;

    public static final int c_fffaf9 = 2131034204;

    public static final int c_fffcf2 = 2131034205;

    public static final int main_tab_tv_select = 2131034586;

    public static final int mx_picker_color_background = 2131034742;

    public static final int mx_picker_color_important = 2131034743;

    public static final int mx_picker_color_select = 2131034745;

    public static final int purple_200 = 2131034756;

    public static final int purple_500 = 2131034757;

    public static final int purple_700 = 2131034758;

    public static final int teal_200 = 2131034772;

    public static final int teal_700 = 2131034773;

    public static final int white = 2131034820;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131099730;

    public static final int activity_vertical_margin = 2131099731;

    public static final int dp_1 = 2131099797;

    public static final int dp_10 = 2131099798;

    public static final int dp_100 = 2131099799;

    public static final int dp_101 = 2131099800;

    public static final int dp_102 = 2131099801;

    public static final int dp_103 = 2131099802;

    public static final int dp_104 = 2131099803;

    public static final int dp_105 = 2131099804;

    public static final int dp_106 = 2131099805;

    public static final int dp_107 = 2131099806;

    public static final int dp_108 = 2131099807;

    public static final int dp_109 = 2131099808;

    public static final int dp_11 = 2131099809;

    public static final int dp_110 = 2131099810;

    public static final int dp_111 = 2131099811;

    public static final int dp_112 = 2131099812;

    public static final int dp_113 = 2131099813;

    public static final int dp_114 = 2131099814;

    public static final int dp_115 = 2131099815;

    public static final int dp_116 = 2131099816;

    public static final int dp_117 = 2131099817;

    public static final int dp_118 = 2131099818;

    public static final int dp_119 = 2131099819;

    public static final int dp_12 = 2131099820;

    public static final int dp_120 = 2131099821;

    public static final int dp_121 = 2131099822;

    public static final int dp_122 = 2131099823;

    public static final int dp_123 = 2131099824;

    public static final int dp_124 = 2131099825;

    public static final int dp_125 = 2131099826;

    public static final int dp_126 = 2131099827;

    public static final int dp_127 = 2131099828;

    public static final int dp_128 = 2131099829;

    public static final int dp_129 = 2131099830;

    public static final int dp_13 = 2131099831;

    public static final int dp_130 = 2131099832;

    public static final int dp_131 = 2131099833;

    public static final int dp_132 = 2131099834;

    public static final int dp_133 = 2131099835;

    public static final int dp_134 = 2131099836;

    public static final int dp_135 = 2131099837;

    public static final int dp_136 = 2131099838;

    public static final int dp_137 = 2131099839;

    public static final int dp_138 = 2131099840;

    public static final int dp_139 = 2131099841;

    public static final int dp_14 = 2131099842;

    public static final int dp_140 = 2131099843;

    public static final int dp_141 = 2131099844;

    public static final int dp_142 = 2131099845;

    public static final int dp_143 = 2131099846;

    public static final int dp_144 = 2131099847;

    public static final int dp_145 = 2131099848;

    public static final int dp_146 = 2131099849;

    public static final int dp_147 = 2131099850;

    public static final int dp_148 = 2131099851;

    public static final int dp_149 = 2131099852;

    public static final int dp_15 = 2131099853;

    public static final int dp_150 = 2131099854;

    public static final int dp_151 = 2131099855;

    public static final int dp_152 = 2131099856;

    public static final int dp_153 = 2131099857;

    public static final int dp_154 = 2131099858;

    public static final int dp_155 = 2131099859;

    public static final int dp_156 = 2131099860;

    public static final int dp_157 = 2131099861;

    public static final int dp_158 = 2131099862;

    public static final int dp_159 = 2131099863;

    public static final int dp_16 = 2131099864;

    public static final int dp_160 = 2131099865;

    public static final int dp_161 = 2131099866;

    public static final int dp_162 = 2131099867;

    public static final int dp_163 = 2131099868;

    public static final int dp_164 = 2131099869;

    public static final int dp_165 = 2131099870;

    public static final int dp_166 = 2131099871;

    public static final int dp_167 = 2131099872;

    public static final int dp_168 = 2131099873;

    public static final int dp_169 = 2131099874;

    public static final int dp_17 = 2131099875;

    public static final int dp_170 = 2131099876;

    public static final int dp_171 = 2131099877;

    public static final int dp_172 = 2131099878;

    public static final int dp_173 = 2131099879;

    public static final int dp_174 = 2131099880;

    public static final int dp_175 = 2131099881;

    public static final int dp_176 = 2131099882;

    public static final int dp_177 = 2131099883;

    public static final int dp_178 = 2131099884;

    public static final int dp_179 = 2131099885;

    public static final int dp_18 = 2131099886;

    public static final int dp_180 = 2131099887;

    public static final int dp_181 = 2131099888;

    public static final int dp_182 = 2131099889;

    public static final int dp_183 = 2131099890;

    public static final int dp_184 = 2131099891;

    public static final int dp_185 = 2131099892;

    public static final int dp_186 = 2131099893;

    public static final int dp_187 = 2131099894;

    public static final int dp_188 = 2131099895;

    public static final int dp_189 = 2131099896;

    public static final int dp_19 = 2131099897;

    public static final int dp_190 = 2131099898;

    public static final int dp_191 = 2131099899;

    public static final int dp_192 = 2131099900;

    public static final int dp_193 = 2131099901;

    public static final int dp_194 = 2131099902;

    public static final int dp_195 = 2131099903;

    public static final int dp_196 = 2131099904;

    public static final int dp_197 = 2131099905;

    public static final int dp_198 = 2131099906;

    public static final int dp_199 = 2131099907;

    public static final int dp_2 = 2131099908;

    public static final int dp_20 = 2131099909;

    public static final int dp_200 = 2131099910;

    public static final int dp_201 = 2131099911;

    public static final int dp_202 = 2131099912;

    public static final int dp_203 = 2131099913;

    public static final int dp_204 = 2131099914;

    public static final int dp_205 = 2131099915;

    public static final int dp_206 = 2131099916;

    public static final int dp_207 = 2131099917;

    public static final int dp_208 = 2131099918;

    public static final int dp_209 = 2131099919;

    public static final int dp_21 = 2131099920;

    public static final int dp_210 = 2131099921;

    public static final int dp_211 = 2131099922;

    public static final int dp_212 = 2131099923;

    public static final int dp_213 = 2131099924;

    public static final int dp_214 = 2131099925;

    public static final int dp_215 = 2131099926;

    public static final int dp_216 = 2131099927;

    public static final int dp_217 = 2131099928;

    public static final int dp_218 = 2131099929;

    public static final int dp_219 = 2131099930;

    public static final int dp_22 = 2131099931;

    public static final int dp_220 = 2131099932;

    public static final int dp_221 = 2131099933;

    public static final int dp_222 = 2131099934;

    public static final int dp_223 = 2131099935;

    public static final int dp_224 = 2131099936;

    public static final int dp_225 = 2131099937;

    public static final int dp_226 = 2131099938;

    public static final int dp_227 = 2131099939;

    public static final int dp_228 = 2131099940;

    public static final int dp_229 = 2131099941;

    public static final int dp_23 = 2131099942;

    public static final int dp_230 = 2131099943;

    public static final int dp_231 = 2131099944;

    public static final int dp_232 = 2131099945;

    public static final int dp_233 = 2131099946;

    public static final int dp_234 = 2131099947;

    public static final int dp_235 = 2131099948;

    public static final int dp_236 = 2131099949;

    public static final int dp_237 = 2131099950;

    public static final int dp_238 = 2131099951;

    public static final int dp_239 = 2131099952;

    public static final int dp_24 = 2131099953;

    public static final int dp_240 = 2131099954;

    public static final int dp_241 = 2131099955;

    public static final int dp_242 = 2131099956;

    public static final int dp_243 = 2131099957;

    public static final int dp_244 = 2131099958;

    public static final int dp_245 = 2131099959;

    public static final int dp_246 = 2131099960;

    public static final int dp_247 = 2131099961;

    public static final int dp_248 = 2131099962;

    public static final int dp_249 = 2131099963;

    public static final int dp_25 = 2131099964;

    public static final int dp_250 = 2131099965;

    public static final int dp_251 = 2131099966;

    public static final int dp_252 = 2131099967;

    public static final int dp_253 = 2131099968;

    public static final int dp_254 = 2131099969;

    public static final int dp_255 = 2131099970;

    public static final int dp_256 = 2131099971;

    public static final int dp_257 = 2131099972;

    public static final int dp_258 = 2131099973;

    public static final int dp_259 = 2131099974;

    public static final int dp_26 = 2131099975;

    public static final int dp_260 = 2131099976;

    public static final int dp_261 = 2131099977;

    public static final int dp_262 = 2131099978;

    public static final int dp_263 = 2131099979;

    public static final int dp_264 = 2131099980;

    public static final int dp_265 = 2131099981;

    public static final int dp_266 = 2131099982;

    public static final int dp_267 = 2131099983;

    public static final int dp_268 = 2131099984;

    public static final int dp_269 = 2131099985;

    public static final int dp_27 = 2131099986;

    public static final int dp_270 = 2131099987;

    public static final int dp_271 = 2131099988;

    public static final int dp_272 = 2131099989;

    public static final int dp_273 = 2131099990;

    public static final int dp_274 = 2131099991;

    public static final int dp_275 = 2131099992;

    public static final int dp_276 = 2131099993;

    public static final int dp_277 = 2131099994;

    public static final int dp_278 = 2131099995;

    public static final int dp_279 = 2131099996;

    public static final int dp_28 = 2131099997;

    public static final int dp_280 = 2131099998;

    public static final int dp_281 = 2131099999;

    public static final int dp_282 = 2131100000;

    public static final int dp_283 = 2131100001;

    public static final int dp_284 = 2131100002;

    public static final int dp_285 = 2131100003;

    public static final int dp_286 = 2131100004;

    public static final int dp_287 = 2131100005;

    public static final int dp_288 = 2131100006;

    public static final int dp_289 = 2131100007;

    public static final int dp_29 = 2131100008;

    public static final int dp_290 = 2131100009;

    public static final int dp_291 = 2131100010;

    public static final int dp_292 = 2131100011;

    public static final int dp_293 = 2131100012;

    public static final int dp_294 = 2131100013;

    public static final int dp_295 = 2131100014;

    public static final int dp_296 = 2131100015;

    public static final int dp_297 = 2131100016;

    public static final int dp_298 = 2131100017;

    public static final int dp_299 = 2131100018;

    public static final int dp_3 = 2131100019;

    public static final int dp_30 = 2131100020;

    public static final int dp_300 = 2131100021;

    public static final int dp_301 = 2131100022;

    public static final int dp_302 = 2131100023;

    public static final int dp_303 = 2131100024;

    public static final int dp_304 = 2131100025;

    public static final int dp_305 = 2131100026;

    public static final int dp_306 = 2131100027;

    public static final int dp_307 = 2131100028;

    public static final int dp_308 = 2131100029;

    public static final int dp_309 = 2131100030;

    public static final int dp_31 = 2131100031;

    public static final int dp_310 = 2131100032;

    public static final int dp_311 = 2131100033;

    public static final int dp_312 = 2131100034;

    public static final int dp_313 = 2131100035;

    public static final int dp_314 = 2131100036;

    public static final int dp_315 = 2131100037;

    public static final int dp_316 = 2131100038;

    public static final int dp_317 = 2131100039;

    public static final int dp_318 = 2131100040;

    public static final int dp_319 = 2131100041;

    public static final int dp_32 = 2131100042;

    public static final int dp_320 = 2131100043;

    public static final int dp_321 = 2131100044;

    public static final int dp_322 = 2131100045;

    public static final int dp_323 = 2131100046;

    public static final int dp_324 = 2131100047;

    public static final int dp_325 = 2131100048;

    public static final int dp_326 = 2131100049;

    public static final int dp_327 = 2131100050;

    public static final int dp_328 = 2131100051;

    public static final int dp_329 = 2131100052;

    public static final int dp_33 = 2131100053;

    public static final int dp_330 = 2131100054;

    public static final int dp_331 = 2131100055;

    public static final int dp_332 = 2131100056;

    public static final int dp_333 = 2131100057;

    public static final int dp_334 = 2131100058;

    public static final int dp_335 = 2131100059;

    public static final int dp_336 = 2131100060;

    public static final int dp_337 = 2131100061;

    public static final int dp_338 = 2131100062;

    public static final int dp_339 = 2131100063;

    public static final int dp_34 = 2131100064;

    public static final int dp_340 = 2131100065;

    public static final int dp_341 = 2131100066;

    public static final int dp_342 = 2131100067;

    public static final int dp_343 = 2131100068;

    public static final int dp_344 = 2131100069;

    public static final int dp_345 = 2131100070;

    public static final int dp_346 = 2131100071;

    public static final int dp_347 = 2131100072;

    public static final int dp_348 = 2131100073;

    public static final int dp_349 = 2131100074;

    public static final int dp_35 = 2131100075;

    public static final int dp_350 = 2131100076;

    public static final int dp_351 = 2131100077;

    public static final int dp_352 = 2131100078;

    public static final int dp_353 = 2131100079;

    public static final int dp_354 = 2131100080;

    public static final int dp_355 = 2131100081;

    public static final int dp_356 = 2131100082;

    public static final int dp_357 = 2131100083;

    public static final int dp_358 = 2131100084;

    public static final int dp_359 = 2131100085;

    public static final int dp_36 = 2131100086;

    public static final int dp_360 = 2131100087;

    public static final int dp_361 = 2131100088;

    public static final int dp_362 = 2131100089;

    public static final int dp_363 = 2131100090;

    public static final int dp_364 = 2131100091;

    public static final int dp_365 = 2131100092;

    public static final int dp_366 = 2131100093;

    public static final int dp_367 = 2131100094;

    public static final int dp_368 = 2131100095;

    public static final int dp_369 = 2131100096;

    public static final int dp_37 = 2131100097;

    public static final int dp_370 = 2131100098;

    public static final int dp_371 = 2131100099;

    public static final int dp_372 = 2131100100;

    public static final int dp_373 = 2131100101;

    public static final int dp_374 = 2131100102;

    public static final int dp_375 = 2131100103;

    public static final int dp_38 = 2131100104;

    public static final int dp_39 = 2131100105;

    public static final int dp_4 = 2131100106;

    public static final int dp_40 = 2131100107;

    public static final int dp_41 = 2131100108;

    public static final int dp_42 = 2131100109;

    public static final int dp_43 = 2131100110;

    public static final int dp_44 = 2131100111;

    public static final int dp_45 = 2131100112;

    public static final int dp_46 = 2131100113;

    public static final int dp_47 = 2131100114;

    public static final int dp_48 = 2131100115;

    public static final int dp_49 = 2131100116;

    public static final int dp_5 = 2131100117;

    public static final int dp_50 = 2131100118;

    public static final int dp_51 = 2131100119;

    public static final int dp_52 = 2131100120;

    public static final int dp_53 = 2131100121;

    public static final int dp_54 = 2131100122;

    public static final int dp_55 = 2131100123;

    public static final int dp_56 = 2131100124;

    public static final int dp_57 = 2131100125;

    public static final int dp_58 = 2131100126;

    public static final int dp_59 = 2131100127;

    public static final int dp_6 = 2131100128;

    public static final int dp_60 = 2131100129;

    public static final int dp_61 = 2131100130;

    public static final int dp_62 = 2131100131;

    public static final int dp_63 = 2131100132;

    public static final int dp_64 = 2131100133;

    public static final int dp_65 = 2131100134;

    public static final int dp_66 = 2131100135;

    public static final int dp_67 = 2131100136;

    public static final int dp_68 = 2131100137;

    public static final int dp_69 = 2131100138;

    public static final int dp_7 = 2131100139;

    public static final int dp_70 = 2131100140;

    public static final int dp_71 = 2131100141;

    public static final int dp_72 = 2131100142;

    public static final int dp_73 = 2131100143;

    public static final int dp_74 = 2131100144;

    public static final int dp_75 = 2131100145;

    public static final int dp_76 = 2131100146;

    public static final int dp_77 = 2131100147;

    public static final int dp_78 = 2131100148;

    public static final int dp_79 = 2131100149;

    public static final int dp_8 = 2131100150;

    public static final int dp_80 = 2131100151;

    public static final int dp_81 = 2131100152;

    public static final int dp_82 = 2131100153;

    public static final int dp_83 = 2131100154;

    public static final int dp_84 = 2131100155;

    public static final int dp_85 = 2131100156;

    public static final int dp_86 = 2131100157;

    public static final int dp_87 = 2131100158;

    public static final int dp_88 = 2131100159;

    public static final int dp_89 = 2131100160;

    public static final int dp_9 = 2131100161;

    public static final int dp_90 = 2131100162;

    public static final int dp_91 = 2131100163;

    public static final int dp_92 = 2131100164;

    public static final int dp_93 = 2131100165;

    public static final int dp_94 = 2131100166;

    public static final int dp_95 = 2131100167;

    public static final int dp_96 = 2131100168;

    public static final int dp_97 = 2131100169;

    public static final int dp_98 = 2131100170;

    public static final int dp_99 = 2131100171;

    public static final int px_1 = 2131100605;

    public static final int px_10 = 2131100606;

    public static final int px_100 = 2131100607;

    public static final int px_101 = 2131100608;

    public static final int px_102 = 2131100609;

    public static final int px_103 = 2131100610;

    public static final int px_104 = 2131100611;

    public static final int px_105 = 2131100612;

    public static final int px_106 = 2131100613;

    public static final int px_107 = 2131100614;

    public static final int px_108 = 2131100615;

    public static final int px_109 = 2131100616;

    public static final int px_11 = 2131100617;

    public static final int px_110 = 2131100618;

    public static final int px_111 = 2131100619;

    public static final int px_112 = 2131100620;

    public static final int px_113 = 2131100621;

    public static final int px_114 = 2131100622;

    public static final int px_115 = 2131100623;

    public static final int px_116 = 2131100624;

    public static final int px_117 = 2131100625;

    public static final int px_118 = 2131100626;

    public static final int px_119 = 2131100627;

    public static final int px_12 = 2131100628;

    public static final int px_120 = 2131100629;

    public static final int px_121 = 2131100630;

    public static final int px_122 = 2131100631;

    public static final int px_123 = 2131100632;

    public static final int px_124 = 2131100633;

    public static final int px_125 = 2131100634;

    public static final int px_126 = 2131100635;

    public static final int px_127 = 2131100636;

    public static final int px_128 = 2131100637;

    public static final int px_129 = 2131100638;

    public static final int px_13 = 2131100639;

    public static final int px_130 = 2131100640;

    public static final int px_131 = 2131100641;

    public static final int px_132 = 2131100642;

    public static final int px_133 = 2131100643;

    public static final int px_134 = 2131100644;

    public static final int px_135 = 2131100645;

    public static final int px_136 = 2131100646;

    public static final int px_137 = 2131100647;

    public static final int px_138 = 2131100648;

    public static final int px_139 = 2131100649;

    public static final int px_14 = 2131100650;

    public static final int px_140 = 2131100651;

    public static final int px_141 = 2131100652;

    public static final int px_142 = 2131100653;

    public static final int px_143 = 2131100654;

    public static final int px_144 = 2131100655;

    public static final int px_145 = 2131100656;

    public static final int px_146 = 2131100657;

    public static final int px_147 = 2131100658;

    public static final int px_148 = 2131100659;

    public static final int px_149 = 2131100660;

    public static final int px_15 = 2131100661;

    public static final int px_150 = 2131100662;

    public static final int px_151 = 2131100663;

    public static final int px_152 = 2131100664;

    public static final int px_153 = 2131100665;

    public static final int px_154 = 2131100666;

    public static final int px_155 = 2131100667;

    public static final int px_156 = 2131100668;

    public static final int px_157 = 2131100669;

    public static final int px_158 = 2131100670;

    public static final int px_159 = 2131100671;

    public static final int px_16 = 2131100672;

    public static final int px_160 = 2131100673;

    public static final int px_161 = 2131100674;

    public static final int px_162 = 2131100675;

    public static final int px_163 = 2131100676;

    public static final int px_164 = 2131100677;

    public static final int px_165 = 2131100678;

    public static final int px_166 = 2131100679;

    public static final int px_167 = 2131100680;

    public static final int px_168 = 2131100681;

    public static final int px_169 = 2131100682;

    public static final int px_17 = 2131100683;

    public static final int px_170 = 2131100684;

    public static final int px_171 = 2131100685;

    public static final int px_172 = 2131100686;

    public static final int px_173 = 2131100687;

    public static final int px_174 = 2131100688;

    public static final int px_175 = 2131100689;

    public static final int px_176 = 2131100690;

    public static final int px_177 = 2131100691;

    public static final int px_178 = 2131100692;

    public static final int px_179 = 2131100693;

    public static final int px_18 = 2131100694;

    public static final int px_180 = 2131100695;

    public static final int px_181 = 2131100696;

    public static final int px_182 = 2131100697;

    public static final int px_183 = 2131100698;

    public static final int px_184 = 2131100699;

    public static final int px_185 = 2131100700;

    public static final int px_186 = 2131100701;

    public static final int px_187 = 2131100702;

    public static final int px_188 = 2131100703;

    public static final int px_189 = 2131100704;

    public static final int px_19 = 2131100705;

    public static final int px_190 = 2131100706;

    public static final int px_191 = 2131100707;

    public static final int px_192 = 2131100708;

    public static final int px_193 = 2131100709;

    public static final int px_194 = 2131100710;

    public static final int px_195 = 2131100711;

    public static final int px_196 = 2131100712;

    public static final int px_197 = 2131100713;

    public static final int px_198 = 2131100714;

    public static final int px_199 = 2131100715;

    public static final int px_2 = 2131100716;

    public static final int px_20 = 2131100717;

    public static final int px_200 = 2131100718;

    public static final int px_201 = 2131100719;

    public static final int px_202 = 2131100720;

    public static final int px_203 = 2131100721;

    public static final int px_204 = 2131100722;

    public static final int px_205 = 2131100723;

    public static final int px_206 = 2131100724;

    public static final int px_207 = 2131100725;

    public static final int px_208 = 2131100726;

    public static final int px_209 = 2131100727;

    public static final int px_21 = 2131100728;

    public static final int px_210 = 2131100729;

    public static final int px_211 = 2131100730;

    public static final int px_212 = 2131100731;

    public static final int px_213 = 2131100732;

    public static final int px_214 = 2131100733;

    public static final int px_215 = 2131100734;

    public static final int px_216 = 2131100735;

    public static final int px_217 = 2131100736;

    public static final int px_218 = 2131100737;

    public static final int px_219 = 2131100738;

    public static final int px_22 = 2131100739;

    public static final int px_220 = 2131100740;

    public static final int px_221 = 2131100741;

    public static final int px_222 = 2131100742;

    public static final int px_223 = 2131100743;

    public static final int px_224 = 2131100744;

    public static final int px_225 = 2131100745;

    public static final int px_226 = 2131100746;

    public static final int px_227 = 2131100747;

    public static final int px_228 = 2131100748;

    public static final int px_229 = 2131100749;

    public static final int px_23 = 2131100750;

    public static final int px_230 = 2131100751;

    public static final int px_231 = 2131100752;

    public static final int px_232 = 2131100753;

    public static final int px_233 = 2131100754;

    public static final int px_234 = 2131100755;

    public static final int px_235 = 2131100756;

    public static final int px_236 = 2131100757;

    public static final int px_237 = 2131100758;

    public static final int px_238 = 2131100759;

    public static final int px_239 = 2131100760;

    public static final int px_24 = 2131100761;

    public static final int px_240 = 2131100762;

    public static final int px_241 = 2131100763;

    public static final int px_242 = 2131100764;

    public static final int px_243 = 2131100765;

    public static final int px_244 = 2131100766;

    public static final int px_245 = 2131100767;

    public static final int px_246 = 2131100768;

    public static final int px_247 = 2131100769;

    public static final int px_248 = 2131100770;

    public static final int px_249 = 2131100771;

    public static final int px_25 = 2131100772;

    public static final int px_250 = 2131100773;

    public static final int px_251 = 2131100774;

    public static final int px_252 = 2131100775;

    public static final int px_253 = 2131100776;

    public static final int px_254 = 2131100777;

    public static final int px_255 = 2131100778;

    public static final int px_256 = 2131100779;

    public static final int px_257 = 2131100780;

    public static final int px_258 = 2131100781;

    public static final int px_259 = 2131100782;

    public static final int px_26 = 2131100783;

    public static final int px_260 = 2131100784;

    public static final int px_261 = 2131100785;

    public static final int px_262 = 2131100786;

    public static final int px_263 = 2131100787;

    public static final int px_264 = 2131100788;

    public static final int px_265 = 2131100789;

    public static final int px_266 = 2131100790;

    public static final int px_267 = 2131100791;

    public static final int px_268 = 2131100792;

    public static final int px_269 = 2131100793;

    public static final int px_27 = 2131100794;

    public static final int px_270 = 2131100795;

    public static final int px_271 = 2131100796;

    public static final int px_272 = 2131100797;

    public static final int px_273 = 2131100798;

    public static final int px_274 = 2131100799;

    public static final int px_275 = 2131100800;

    public static final int px_276 = 2131100801;

    public static final int px_277 = 2131100802;

    public static final int px_278 = 2131100803;

    public static final int px_279 = 2131100804;

    public static final int px_28 = 2131100805;

    public static final int px_280 = 2131100806;

    public static final int px_281 = 2131100807;

    public static final int px_282 = 2131100808;

    public static final int px_283 = 2131100809;

    public static final int px_284 = 2131100810;

    public static final int px_285 = 2131100811;

    public static final int px_286 = 2131100812;

    public static final int px_287 = 2131100813;

    public static final int px_288 = 2131100814;

    public static final int px_289 = 2131100815;

    public static final int px_29 = 2131100816;

    public static final int px_290 = 2131100817;

    public static final int px_291 = 2131100818;

    public static final int px_292 = 2131100819;

    public static final int px_293 = 2131100820;

    public static final int px_294 = 2131100821;

    public static final int px_295 = 2131100822;

    public static final int px_296 = 2131100823;

    public static final int px_297 = 2131100824;

    public static final int px_298 = 2131100825;

    public static final int px_299 = 2131100826;

    public static final int px_3 = 2131100827;

    public static final int px_30 = 2131100828;

    public static final int px_300 = 2131100829;

    public static final int px_301 = 2131100830;

    public static final int px_302 = 2131100831;

    public static final int px_303 = 2131100832;

    public static final int px_304 = 2131100833;

    public static final int px_305 = 2131100834;

    public static final int px_306 = 2131100835;

    public static final int px_307 = 2131100836;

    public static final int px_308 = 2131100837;

    public static final int px_309 = 2131100838;

    public static final int px_31 = 2131100839;

    public static final int px_310 = 2131100840;

    public static final int px_311 = 2131100841;

    public static final int px_312 = 2131100842;

    public static final int px_313 = 2131100843;

    public static final int px_314 = 2131100844;

    public static final int px_315 = 2131100845;

    public static final int px_316 = 2131100846;

    public static final int px_317 = 2131100847;

    public static final int px_318 = 2131100848;

    public static final int px_319 = 2131100849;

    public static final int px_32 = 2131100850;

    public static final int px_320 = 2131100851;

    public static final int px_321 = 2131100852;

    public static final int px_322 = 2131100853;

    public static final int px_323 = 2131100854;

    public static final int px_324 = 2131100855;

    public static final int px_325 = 2131100856;

    public static final int px_326 = 2131100857;

    public static final int px_327 = 2131100858;

    public static final int px_328 = 2131100859;

    public static final int px_329 = 2131100860;

    public static final int px_33 = 2131100861;

    public static final int px_330 = 2131100862;

    public static final int px_331 = 2131100863;

    public static final int px_332 = 2131100864;

    public static final int px_333 = 2131100865;

    public static final int px_334 = 2131100866;

    public static final int px_335 = 2131100867;

    public static final int px_336 = 2131100868;

    public static final int px_337 = 2131100869;

    public static final int px_338 = 2131100870;

    public static final int px_339 = 2131100871;

    public static final int px_34 = 2131100872;

    public static final int px_340 = 2131100873;

    public static final int px_341 = 2131100874;

    public static final int px_342 = 2131100875;

    public static final int px_343 = 2131100876;

    public static final int px_344 = 2131100877;

    public static final int px_345 = 2131100878;

    public static final int px_346 = 2131100879;

    public static final int px_347 = 2131100880;

    public static final int px_348 = 2131100881;

    public static final int px_349 = 2131100882;

    public static final int px_35 = 2131100883;

    public static final int px_350 = 2131100884;

    public static final int px_351 = 2131100885;

    public static final int px_352 = 2131100886;

    public static final int px_353 = 2131100887;

    public static final int px_354 = 2131100888;

    public static final int px_355 = 2131100889;

    public static final int px_356 = 2131100890;

    public static final int px_357 = 2131100891;

    public static final int px_358 = 2131100892;

    public static final int px_359 = 2131100893;

    public static final int px_36 = 2131100894;

    public static final int px_360 = 2131100895;

    public static final int px_361 = 2131100896;

    public static final int px_362 = 2131100897;

    public static final int px_363 = 2131100898;

    public static final int px_364 = 2131100899;

    public static final int px_365 = 2131100900;

    public static final int px_366 = 2131100901;

    public static final int px_367 = 2131100902;

    public static final int px_368 = 2131100903;

    public static final int px_369 = 2131100904;

    public static final int px_37 = 2131100905;

    public static final int px_370 = 2131100906;

    public static final int px_371 = 2131100907;

    public static final int px_372 = 2131100908;

    public static final int px_373 = 2131100909;

    public static final int px_374 = 2131100910;

    public static final int px_375 = 2131100911;

    public static final int px_38 = 2131100912;

    public static final int px_39 = 2131100913;

    public static final int px_4 = 2131100914;

    public static final int px_40 = 2131100915;

    public static final int px_41 = 2131100916;

    public static final int px_42 = 2131100917;

    public static final int px_43 = 2131100918;

    public static final int px_44 = 2131100919;

    public static final int px_45 = 2131100920;

    public static final int px_46 = 2131100921;

    public static final int px_47 = 2131100922;

    public static final int px_48 = 2131100923;

    public static final int px_49 = 2131100924;

    public static final int px_5 = 2131100925;

    public static final int px_50 = 2131100926;

    public static final int px_51 = 2131100927;

    public static final int px_52 = 2131100928;

    public static final int px_53 = 2131100929;

    public static final int px_54 = 2131100930;

    public static final int px_55 = 2131100931;

    public static final int px_56 = 2131100932;

    public static final int px_57 = 2131100933;

    public static final int px_58 = 2131100934;

    public static final int px_59 = 2131100935;

    public static final int px_6 = 2131100936;

    public static final int px_60 = 2131100937;

    public static final int px_61 = 2131100938;

    public static final int px_62 = 2131100939;

    public static final int px_63 = 2131100940;

    public static final int px_64 = 2131100941;

    public static final int px_65 = 2131100942;

    public static final int px_66 = 2131100943;

    public static final int px_67 = 2131100944;

    public static final int px_68 = 2131100945;

    public static final int px_69 = 2131100946;

    public static final int px_7 = 2131100947;

    public static final int px_70 = 2131100948;

    public static final int px_71 = 2131100949;

    public static final int px_72 = 2131100950;

    public static final int px_73 = 2131100951;

    public static final int px_74 = 2131100952;

    public static final int px_75 = 2131100953;

    public static final int px_76 = 2131100954;

    public static final int px_77 = 2131100955;

    public static final int px_78 = 2131100956;

    public static final int px_79 = 2131100957;

    public static final int px_8 = 2131100958;

    public static final int px_80 = 2131100959;

    public static final int px_81 = 2131100960;

    public static final int px_82 = 2131100961;

    public static final int px_83 = 2131100962;

    public static final int px_84 = 2131100963;

    public static final int px_85 = 2131100964;

    public static final int px_86 = 2131100965;

    public static final int px_87 = 2131100966;

    public static final int px_88 = 2131100967;

    public static final int px_89 = 2131100968;

    public static final int px_9 = 2131100969;

    public static final int px_90 = 2131100970;

    public static final int px_91 = 2131100971;

    public static final int px_92 = 2131100972;

    public static final int px_93 = 2131100973;

    public static final int px_94 = 2131100974;

    public static final int px_95 = 2131100975;

    public static final int px_96 = 2131100976;

    public static final int px_97 = 2131100977;

    public static final int px_98 = 2131100978;

    public static final int px_99 = 2131100979;

    public static final int sp_1 = 2131100980;

    public static final int sp_10 = 2131100981;

    public static final int sp_11 = 2131100982;

    public static final int sp_12 = 2131100983;

    public static final int sp_13 = 2131100984;

    public static final int sp_14 = 2131100985;

    public static final int sp_15 = 2131100986;

    public static final int sp_16 = 2131100987;

    public static final int sp_17 = 2131100988;

    public static final int sp_18 = 2131100989;

    public static final int sp_19 = 2131100990;

    public static final int sp_2 = 2131100991;

    public static final int sp_20 = 2131100992;

    public static final int sp_21 = 2131100993;

    public static final int sp_22 = 2131100994;

    public static final int sp_23 = 2131100995;

    public static final int sp_24 = 2131100996;

    public static final int sp_25 = 2131100997;

    public static final int sp_26 = 2131100998;

    public static final int sp_27 = 2131100999;

    public static final int sp_28 = 2131101000;

    public static final int sp_29 = 2131101001;

    public static final int sp_3 = 2131101002;

    public static final int sp_30 = 2131101003;

    public static final int sp_31 = 2131101004;

    public static final int sp_32 = 2131101005;

    public static final int sp_33 = 2131101006;

    public static final int sp_34 = 2131101007;

    public static final int sp_35 = 2131101008;

    public static final int sp_36 = 2131101009;

    public static final int sp_37 = 2131101010;

    public static final int sp_38 = 2131101011;

    public static final int sp_39 = 2131101012;

    public static final int sp_4 = 2131101013;

    public static final int sp_40 = 2131101014;

    public static final int sp_41 = 2131101015;

    public static final int sp_42 = 2131101016;

    public static final int sp_43 = 2131101017;

    public static final int sp_44 = 2131101018;

    public static final int sp_45 = 2131101019;

    public static final int sp_46 = 2131101020;

    public static final int sp_47 = 2131101021;

    public static final int sp_48 = 2131101022;

    public static final int sp_49 = 2131101023;

    public static final int sp_5 = 2131101024;

    public static final int sp_50 = 2131101025;

    public static final int sp_6 = 2131101026;

    public static final int sp_7 = 2131101027;

    public static final int sp_8 = 2131101028;

    public static final int sp_9 = 2131101029;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ai_edit_bg = 2131165284;

    public static final int ai_edit_item_icon = 2131165285;

    public static final int ai_sticker_item_bg = 2131165286;

    public static final int ai_sticker_select_icon = 2131165287;

    public static final int ai_sticker_unselect_icon = 2131165288;

    public static final int back_del_icon = 2131165291;

    public static final int back_img = 2131165292;

    public static final int bg_line = 2131165293;

    public static final int bg_line_ver = 2131165294;

    public static final int book_del_icon = 2131165295;

    public static final int book_edit_bg = 2131165296;

    public static final int book_edit_btn_icon = 2131165297;

    public static final int book_edit_fontstyle_select_bg = 2131165298;

    public static final int book_edit_permission_bg = 2131165299;

    public static final int book_edit_permission_nomal_bg = 2131165300;

    public static final int book_edit_template_bg = 2131165301;

    public static final int book_edit_type_bg = 2131165302;

    public static final int book_list_bg = 2131165303;

    public static final int bookcover_button = 2131165304;

    public static final int bookcover_choise_bg = 2131165305;

    public static final int bookcover_choise_left_icon = 2131165306;

    public static final int bookcover_choise_right_icon = 2131165307;

    public static final int bookcover_img = 2131165308;

    public static final int bottom_radius_black = 2131165309;

    public static final int bottom_template_radius_black = 2131165310;

    public static final int brush_color_off_icon = 2131165311;

    public static final int brush_color_on_icon = 2131165312;

    public static final int brush_degree_off_icon = 2131165313;

    public static final int brush_degree_on_icon = 2131165314;

    public static final int brush_eraser_off_icon = 2131165315;

    public static final int brush_eraser_on_icon = 2131165316;

    public static final int brush_item_d_bg = 2131165317;

    public static final int brush_item_d_icon = 2131165318;

    public static final int brush_style_off_icon = 2131165319;

    public static final int brush_style_on_icon = 2131165320;

    public static final int brush_type_select_bg = 2131165321;

    public static final int brush_type_unselect_bg = 2131165322;

    public static final int cover_bg = 2131165333;

    public static final int date_left_icon = 2131165334;

    public static final int date_right_icon = 2131165335;

    public static final int default_decoration_delete = 2131165336;

    public static final int default_decoration_scale = 2131165337;

    public static final int default_decoration_trash = 2131165338;

    public static final int dialog_btn_bg = 2131165344;

    public static final int dialog_cancle_bg = 2131165345;

    public static final int dialog_del_bg = 2131165346;

    public static final int dialog_del_icon = 2131165347;

    public static final int dialog_first_agree_phone_p_icon = 2131165348;

    public static final int dialog_first_agree_save_p_icon = 2131165349;

    public static final int dialog_first_agree_title_icon = 2131165350;

    public static final int dialog_first_bg = 2131165351;

    public static final int dialog_first_icon1 = 2131165352;

    public static final int dialog_first_icon2 = 2131165353;

    public static final int dialog_habook_del_bg = 2131165354;

    public static final int dialog_habook_save_bg = 2131165355;

    public static final int dialog_habook_stick_bg = 2131165356;

    public static final int dialog_habook_txt_bg = 2131165357;

    public static final int dialog_login_bg = 2131165358;

    public static final int dialog_login_top_icon1 = 2131165359;

    public static final int dialog_login_top_icon2 = 2131165360;

    public static final int dialog_vip_create_bg = 2131165361;

    public static final int diary_defaunt_icon = 2131165362;

    public static final int diary_edit_bg = 2131165363;

    public static final int diary_edit_choise_bg = 2131165364;

    public static final int diary_edit_save_icon = 2131165365;

    public static final int diary_edit_txt_center = 2131165366;

    public static final int diary_edit_txt_left = 2131165367;

    public static final int diary_history_icon = 2131165368;

    public static final int diary_main_item_bg = 2131165369;

    public static final int diary_month_list_item_bg = 2131165370;

    public static final int diary_title_date_bg = 2131165371;

    public static final int draft_add_icon = 2131165372;

    public static final int draft_item_bg = 2131165373;

    public static final int draft_item_del = 2131165374;

    public static final int edit_btn_delete = 2131165375;

    public static final int edit_btn_scale = 2131165376;

    public static final int ha_color_bg = 2131165377;

    public static final int ha_item_off_icon = 2131165378;

    public static final int ha_item_on_icon = 2131165379;

    public static final int ha_list_del_icon = 2131165380;

    public static final int ha_nomal_icon = 2131165381;

    public static final int ha_save_bg = 2131165382;

    public static final int ha_save_btn = 2131165383;

    public static final int ha_template_bg = 2131165384;

    public static final int ha_top_radius = 2131165385;

    public static final int hab_cover_button = 2131165386;

    public static final int hab_cover_item_bg = 2131165387;

    public static final int hab_cover_item_button = 2131165388;

    public static final int hab_dialog_open_icon = 2131165389;

    public static final int hab_dialog_shrink_icon = 2131165390;

    public static final int hab_edit_icon01 = 2131165392;

    public static final int hab_edit_icon01_on = 2131165393;

    public static final int hab_edit_icon02 = 2131165394;

    public static final int hab_edit_icon02_on = 2131165395;

    public static final int hab_edit_icon03 = 2131165396;

    public static final int hab_edit_icon03_on = 2131165397;

    public static final int hab_edit_icon04 = 2131165398;

    public static final int hab_edit_icon04_on = 2131165399;

    public static final int hab_edit_icon05 = 2131165400;

    public static final int hab_edit_icon06 = 2131165401;

    public static final int hab_edit_stick_icon01 = 2131165402;

    public static final int hab_edit_stick_icon02 = 2131165403;

    public static final int hab_edit_stick_icon03 = 2131165404;

    public static final int hab_edit_stick_icon04 = 2131165405;

    public static final int hab_edit_txt_icon01 = 2131165406;

    public static final int hab_edit_txt_icon01_on = 2131165407;

    public static final int hab_edit_txt_icon02 = 2131165408;

    public static final int hab_edit_txt_icon02_on = 2131165409;

    public static final int hab_edit_txt_icon03 = 2131165410;

    public static final int hab_edit_txt_icon03_on = 2131165411;

    public static final int hab_edit_txt_icon04 = 2131165412;

    public static final int hab_edit_txt_icon05 = 2131165413;

    public static final int hab_edit_txt_icon07 = 2131165414;

    public static final int hab_no_btn_bg = 2131165415;

    public static final int hab_no_icon = 2131165416;

    public static final int hab_save_down_icon = 2131165417;

    public static final int hab_save_submit_bg = 2131165418;

    public static final int hab_save_up_icon = 2131165419;

    public static final int hab_secret_bg = 2131165420;

    public static final int habook_edit_bg = 2131165421;

    public static final int hand_account_item_bg = 2131165422;

    public static final int hand_account_item_bg2 = 2131165423;

    public static final int hand_account_item_icon = 2131165424;

    public static final int hand_account_item_img1 = 2131165425;

    public static final int hand_account_item_img2 = 2131165426;

    public static final int hand_account_item_img3 = 2131165427;

    public static final int hand_account_item_set_icon = 2131165428;

    public static final int hand_account_item_share_icon = 2131165429;

    public static final int hand_account_item_tv_bg = 2131165430;

    public static final int hand_account_item_type_bg = 2131165431;

    public static final int hand_account_new_icon = 2131165432;

    public static final int handaccount_book_edit_bg = 2131165433;

    public static final int handaccount_detail_bg = 2131165434;

    public static final int handaccount_detail_icon = 2131165435;

    public static final int handaccount_list_bg = 2131165436;

    public static final int handaccount_menu_icon = 2131165437;

    public static final int hb_brush_bg = 2131165438;

    public static final int headaccount_dot_page_icon = 2131165439;

    public static final int headaccount_dot_pagenow_icon = 2131165440;

    public static final int home_s = 2131165441;

    public static final int horizontal_thumb = 2131165442;

    public static final int ic_ai_delete = 2131165443;

    public static final int ic_ai_edit_clear = 2131165444;

    public static final int ic_ai_item_del = 2131165445;

    public static final int ic_ai_manager_item_bg = 2131165446;

    public static final int ic_ai_menu_move = 2131165447;

    public static final int ic_ai_no = 2131165448;

    public static final int ic_ai_no_add = 2131165449;

    public static final int ic_ai_sticker_more = 2131165450;

    public static final int ic_ai_sticker_save_bg = 2131165451;

    public static final int ic_bg_basics1 = 2131165452;

    public static final int ic_bg_basics2 = 2131165453;

    public static final int ic_bg_basics3 = 2131165454;

    public static final int ic_bg_basics4 = 2131165455;

    public static final int ic_bg_basics5 = 2131165456;

    public static final int ic_bg_basics6 = 2131165457;

    public static final int ic_bg_basics7 = 2131165458;

    public static final int ic_bg_basics8 = 2131165459;

    public static final int ic_bg_basics9 = 2131165460;

    public static final int ic_bg_chartlet1 = 2131165461;

    public static final int ic_bg_chartlet10 = 2131165462;

    public static final int ic_bg_chartlet11 = 2131165463;

    public static final int ic_bg_chartlet12 = 2131165464;

    public static final int ic_bg_chartlet13 = 2131165465;

    public static final int ic_bg_chartlet2 = 2131165466;

    public static final int ic_bg_chartlet3 = 2131165467;

    public static final int ic_bg_chartlet4 = 2131165468;

    public static final int ic_bg_chartlet5 = 2131165469;

    public static final int ic_bg_chartlet6 = 2131165470;

    public static final int ic_bg_chartlet7 = 2131165471;

    public static final int ic_bg_chartlet8 = 2131165472;

    public static final int ic_bg_chartlet9 = 2131165473;

    public static final int ic_bg_glow1 = 2131165474;

    public static final int ic_bg_glow10 = 2131165475;

    public static final int ic_bg_glow11 = 2131165476;

    public static final int ic_bg_glow12 = 2131165477;

    public static final int ic_bg_glow2 = 2131165478;

    public static final int ic_bg_glow3 = 2131165479;

    public static final int ic_bg_glow4 = 2131165480;

    public static final int ic_bg_glow5 = 2131165481;

    public static final int ic_bg_glow6 = 2131165482;

    public static final int ic_bg_glow7 = 2131165483;

    public static final int ic_bg_glow8 = 2131165484;

    public static final int ic_bg_glow9 = 2131165485;

    public static final int ic_bg_line = 2131165486;

    public static final int ic_bg_pen = 2131165487;

    public static final int ic_bg_pencil = 2131165488;

    public static final int ic_bg_tape1 = 2131165489;

    public static final int ic_bg_tape10 = 2131165490;

    public static final int ic_bg_tape2 = 2131165491;

    public static final int ic_bg_tape3 = 2131165492;

    public static final int ic_bg_tape4 = 2131165493;

    public static final int ic_bg_tape5 = 2131165494;

    public static final int ic_bg_tape6 = 2131165495;

    public static final int ic_bg_tape7 = 2131165496;

    public static final int ic_bg_tape8 = 2131165497;

    public static final int ic_bg_tape9 = 2131165498;

    public static final int ic_book_edit_text_completed = 2131165499;

    public static final int ic_brush_title = 2131165500;

    public static final int ic_close_white_20dp = 2131165503;

    public static final int ic_decoration_copy = 2131165504;

    public static final int ic_decoration_delete = 2131165505;

    public static final int ic_decoration_edit = 2131165506;

    public static final int ic_decoration_flip = 2131165507;

    public static final int ic_decoration_scale = 2131165508;

    public static final int ic_decoration_text_tensile = 2131165509;

    public static final int ic_done_white_20dp = 2131165510;

    public static final int ic_draw_categoty_basics = 2131165511;

    public static final int ic_draw_history = 2131165512;

    public static final int ic_draw_vip = 2131165513;

    public static final int ic_flip_white_20dp = 2131165514;

    public static final int ic_home_ai = 2131165515;

    public static final int ic_home_logo = 2131165516;

    public static final int ic_launcher_background = 2131165518;

    public static final int ic_launcher_foreground = 2131165519;

    public static final int ic_layer_index = 2131165520;

    public static final int ic_layer_index_bg = 2131165521;

    public static final int ic_layer_index_on = 2131165522;

    public static final int ic_layer_index_selected = 2131165523;

    public static final int ic_layer_to_above = 2131165524;

    public static final int ic_layer_to_bottom = 2131165525;

    public static final int ic_layer_to_next = 2131165526;

    public static final int ic_layer_to_top = 2131165527;

    public static final int ic_main_tab_draft = 2131165531;

    public static final int ic_main_tab_hand_account = 2131165532;

    public static final int ic_main_tab_sticker = 2131165533;

    public static final int ic_market_detail_ad_logo = 2131165534;

    public static final int ic_market_details_vip_logo = 2131165535;

    public static final int ic_market_details_vip_tag = 2131165536;

    public static final int ic_market_template_item_btn = 2131165537;

    public static final int ic_note_ai_managerpng = 2131165542;

    public static final int ic_note_ai_off = 2131165543;

    public static final int ic_note_ai_on = 2131165544;

    public static final int ic_note_detail_bg = 2131165545;

    public static final int ic_note_edit_bg = 2131165546;

    public static final int ic_popup_arrow = 2131165547;

    public static final int ic_rating_bg = 2131165548;

    public static final int ic_rating_button_ok = 2131165549;

    public static final int ic_rating_icon1 = 2131165550;

    public static final int ic_rating_icon2 = 2131165551;

    public static final int ic_rating_icon3 = 2131165552;

    public static final int ic_redo = 2131165553;

    public static final int ic_redo_enable = 2131165554;

    public static final int ic_redo_on = 2131165555;

    public static final int ic_rotate_scale_white_17dp = 2131165556;

    public static final int ic_save_template = 2131165557;

    public static final int ic_set_adv = 2131165558;

    public static final int ic_shop_template_vip = 2131165559;

    public static final int ic_splash_bg = 2131165560;

    public static final int ic_splash_logo = 2131165561;

    public static final int ic_splash_logo2 = 2131165562;

    public static final int ic_store_item_love_off = 2131165563;

    public static final int ic_store_item_love_on = 2131165564;

    public static final int ic_tape_1 = 2131165565;

    public static final int ic_tape_10 = 2131165566;

    public static final int ic_tape_2 = 2131165567;

    public static final int ic_tape_3 = 2131165568;

    public static final int ic_tape_4 = 2131165569;

    public static final int ic_tape_5 = 2131165570;

    public static final int ic_tape_6 = 2131165571;

    public static final int ic_tape_7 = 2131165572;

    public static final int ic_tape_8 = 2131165573;

    public static final int ic_tape_9 = 2131165574;

    public static final int ic_tape_chose_off = 2131165575;

    public static final int ic_tape_chose_on = 2131165576;

    public static final int ic_template_del = 2131165577;

    public static final int ic_template_edit_btn = 2131165578;

    public static final int ic_texture_basics2 = 2131165579;

    public static final int ic_texture_basics3 = 2131165580;

    public static final int ic_texture_basics4 = 2131165581;

    public static final int ic_texture_basics5 = 2131165582;

    public static final int ic_texture_basics6 = 2131165583;

    public static final int ic_texture_basics7 = 2131165584;

    public static final int ic_texture_basics8 = 2131165585;

    public static final int ic_texture_basics9 = 2131165586;

    public static final int ic_texture_chartlet1 = 2131165587;

    public static final int ic_texture_chartlet10 = 2131165588;

    public static final int ic_texture_chartlet11 = 2131165589;

    public static final int ic_texture_chartlet12 = 2131165590;

    public static final int ic_texture_chartlet13 = 2131165591;

    public static final int ic_texture_chartlet2 = 2131165592;

    public static final int ic_texture_chartlet3 = 2131165593;

    public static final int ic_texture_chartlet4 = 2131165594;

    public static final int ic_texture_chartlet5 = 2131165595;

    public static final int ic_texture_chartlet6 = 2131165596;

    public static final int ic_texture_chartlet7 = 2131165597;

    public static final int ic_texture_chartlet8 = 2131165598;

    public static final int ic_texture_chartlet9 = 2131165599;

    public static final int ic_undo = 2131165600;

    public static final int ic_undo_enable = 2131165601;

    public static final int ic_undo_on = 2131165602;

    public static final int ic_user_avator = 2131165603;

    public static final int item_template_del_bg = 2131165604;

    public static final int katong = 2131165605;

    public static final int loading = 2131165609;

    public static final int login_agree_toast_bg = 2131165610;

    public static final int login_cancle_icon = 2131165611;

    public static final int login_choise_no_icon = 2131165612;

    public static final int login_wx_icon = 2131165613;

    public static final int main_bottom_shadows = 2131165622;

    public static final int main_home_hand_account_icon = 2131165623;

    public static final int main_home_notebook_icon = 2131165624;

    public static final int main_home_pop_book_icon = 2131165625;

    public static final int main_home_pop_choise_icon = 2131165626;

    public static final int main_home_pop_icon = 2131165627;

    public static final int main_home_pop_icon_choise = 2131165628;

    public static final int main_home_pop_note_icon = 2131165629;

    public static final int main_home_top_bg = 2131165630;

    public static final int main_home_top_set_icon = 2131165631;

    public static final int main_home_top_song_icon = 2131165632;

    public static final int main_home_top_titleline_icon = 2131165633;

    public static final int main_home_top_vip_icon = 2131165634;

    public static final int maket_sticker_detail_item_bg = 2131165635;

    public static final int market_bg_banner = 2131165636;

    public static final int market_bg_bg = 2131165637;

    public static final int market_bg_dialog_icon = 2131165638;

    public static final int market_bg_dialog_vip_tip = 2131165639;

    public static final int market_bg_get_icon = 2131165640;

    public static final int market_brush_banner = 2131165641;

    public static final int market_sticker_banner = 2131165642;

    public static final int market_sticker_bg = 2131165643;

    public static final int market_sticker_detail_bg = 2131165644;

    public static final int market_sticker_get = 2131165645;

    public static final int market_sticker_item_bg = 2131165646;

    public static final int market_sticker_vip = 2131165647;

    public static final int market_tab_five_icon = 2131165648;

    public static final int market_tab_four_icon = 2131165649;

    public static final int market_tab_one_icon = 2131165650;

    public static final int market_tab_six_icon = 2131165651;

    public static final int market_tab_three_icon = 2131165652;

    public static final int market_tab_two_icon = 2131165653;

    public static final int market_tape_banner = 2131165654;

    public static final int mood_close = 2131165665;

    public static final int mood_icon01 = 2131165666;

    public static final int mood_icon02 = 2131165667;

    public static final int mood_icon03 = 2131165668;

    public static final int mood_icon04 = 2131165669;

    public static final int mood_icon05 = 2131165670;

    public static final int mood_icon06 = 2131165671;

    public static final int mood_icon07 = 2131165672;

    public static final int mood_icon08 = 2131165673;

    public static final int mood_icon09 = 2131165674;

    public static final int mood_icon10 = 2131165675;

    public static final int mood_icon11 = 2131165676;

    public static final int mood_icon12 = 2131165677;

    public static final int mood_icon13 = 2131165678;

    public static final int mood_icon14 = 2131165679;

    public static final int mood_icon15 = 2131165680;

    public static final int mood_icon16 = 2131165681;

    public static final int mote_ai_sticker_add_icon = 2131165682;

    public static final int myha_item_avator = 2131165706;

    public static final int myha_item_bg = 2131165707;

    public static final int myha_item_del_icon = 2131165708;

    public static final int myha_item_icon01 = 2131165709;

    public static final int myha_item_icon02 = 2131165710;

    public static final int myha_item_icon03 = 2131165711;

    public static final int myha_pop_icon = 2131165712;

    public static final int newbook_bg = 2131165714;

    public static final int newbook_icon01 = 2131165715;

    public static final int newbook_icon02 = 2131165716;

    public static final int newbook_icon03 = 2131165717;

    public static final int newbook_icon04 = 2131165718;

    public static final int newbook_item_icon05 = 2131165719;

    public static final int newbook_right_icon = 2131165720;

    public static final int newbook_title_bg = 2131165721;

    public static final int no_content_icon2 = 2131165722;

    public static final int nomal_bg = 2131165723;

    public static final int note_ai_save_icon = 2131165724;

    public static final int note_ai_split_bg1 = 2131165725;

    public static final int note_ai_sticker_default = 2131165726;

    public static final int note_bottom_bg = 2131165727;

    public static final int note_save_btn_bg = 2131165728;

    public static final int note_vip_renewal = 2131165729;

    public static final int progress_ai = 2131165742;

    public static final int rating_cancle_bg = 2131165743;

    public static final int rating_ok_bg = 2131165744;

    public static final int seekbar_progress_drawable = 2131165745;

    public static final int seekthumb = 2131165746;

    public static final int set_cancle_icon = 2131165747;

    public static final int set_comment_icon = 2131165748;

    public static final int set_cust_icon = 2131165749;

    public static final int set_custmer_icon = 2131165750;

    public static final int set_email_icon = 2131165751;

    public static final int set_logout_icon = 2131165752;

    public static final int set_pwd_icon = 2131165753;

    public static final int set_question_icon = 2131165754;

    public static final int set_right_icon = 2131165755;

    public static final int set_share_icon = 2131165756;

    public static final int set_version_icon = 2131165757;

    public static final int set_vip_bg = 2131165758;

    public static final int set_vip_icon01 = 2131165759;

    public static final int set_vip_icon02 = 2131165760;

    public static final int set_xieyi_icon = 2131165761;

    public static final int shape_dotted_line = 2131165762;

    public static final int shape_transfarent_background = 2131165763;

    public static final int stick_btn_nomal_bg = 2131165764;

    public static final int stick_btn_select_bg = 2131165765;

    public static final int stick_test_icon = 2131165766;

    public static final int stick_title_item_bg = 2131165767;

    public static final int stick_title_item_bg_nomal = 2131165768;

    public static final int sticker_bg = 2131165769;

    public static final int sticker_choise_bg = 2131165770;

    public static final int sticker_ic_close_white_18dp = 2131165771;

    public static final int sticker_ic_flip_white_18dp = 2131165772;

    public static final int sticker_ic_scale_white_18dp = 2131165773;

    public static final int sticker_item_bg = 2131165774;

    public static final int sticker_nomal_bg = 2131165775;

    public static final int sticker_transparent_background = 2131165776;

    public static final int switch_back_drawable = 2131165777;

    public static final int tab_market_bg = 2131165778;

    public static final int tab_market_bg1 = 2131165779;

    public static final int tab_market_close = 2131165780;

    public static final int test_image = 2131165782;

    public static final int vip_bg = 2131165920;

    public static final int vip_btn_bg = 2131165921;

    public static final int vip_buy_icon = 2131165922;

    public static final int vip_buy_item_icon1 = 2131165923;

    public static final int vip_discount_tip_icon = 2131165924;

    public static final int vip_eight_icon = 2131165925;

    public static final int vip_five_icon = 2131165926;

    public static final int vip_four_icon = 2131165927;

    public static final int vip_icon2 = 2131165928;

    public static final int vip_icon4 = 2131165929;

    public static final int vip_menber_bg = 2131165930;

    public static final int vip_menber_icon01 = 2131165931;

    public static final int vip_menber_icon02 = 2131165932;

    public static final int vip_menber_icon03 = 2131165933;

    public static final int vip_one_icon = 2131165934;

    public static final int vip_select_icon = 2131165935;

    public static final int vip_seven_icon = 2131165936;

    public static final int vip_six_icon = 2131165937;

    public static final int vip_three_icon = 2131165938;

    public static final int vip_two_icon = 2131165939;

    public static final int vip_unselect_icon = 2131165940;

    public static final int vip_v_icon = 2131165941;

    public static final int voice_music = 2131165942;

    public static final int weather_bg = 2131165943;

    public static final int weather_clear = 2131165944;

    public static final int weather_cloudy = 2131165945;

    public static final int weather_downpour = 2131165946;

    public static final int weather_lightning = 2131165947;

    public static final int weather_night = 2131165948;

    public static final int weather_overcast = 2131165949;

    public static final int weather_rain = 2131165950;

    public static final int weather_snow = 2131165951;

    public static final int weather_thunderstorm = 2131165952;

    public static final int weather_tornado = 2131165953;

    public static final int weather_weather = 2131165954;

    public static final int weather_wind = 2131165955;

    private drawable() {}
  }

  public static final class id {
    public static final int DialogRoot = 2131296267;

    public static final int DiaryscrollView = 2131296268;

    public static final int ItemLayout = 2131296270;

    public static final int RvColorRecyclerView = 2131296277;

    public static final int adLayout = 2131296345;

    public static final int addOrRemovePageLayout = 2131296347;

    public static final int aiEmptyLayout = 2131296358;

    public static final int backView = 2131296376;

    public static final int bottomLayout = 2131296387;

    public static final int bottomMenuLayout = 2131296388;

    public static final int btAddImage = 2131296395;

    public static final int btAddPgae = 2131296396;

    public static final int btAddText = 2131296397;

    public static final int btCancel = 2131296398;

    public static final int btGetJson = 2131296399;

    public static final int btMoveToAbove = 2131296400;

    public static final int btMoveToBottom = 2131296401;

    public static final int btMoveToNext = 2131296402;

    public static final int btMoveToTop = 2131296403;

    public static final int btOk = 2131296404;

    public static final int btRemovePage = 2131296405;

    public static final int cgvLeft = 2131296419;

    public static final int cgvRight = 2131296420;

    public static final int contentLayout = 2131296448;

    public static final int cvDateView = 2131296461;

    public static final int deleteAccountLayout = 2131296469;

    public static final int deleteView = 2131296470;

    public static final int drawBoardRedoView = 2131296499;

    public static final int drawBoardView = 2131296500;

    public static final int dwlDate = 2131296506;

    public static final int element_container_view = 2131296515;

    public static final int emoticonPanel = 2131296516;

    public static final int etBookName = 2131296523;

    public static final int etBookTitleName = 2131296524;

    public static final int etContent = 2131296525;

    public static final int etDiaryContent = 2131296526;

    public static final int etName = 2131296527;

    public static final int flBgView = 2131296544;

    public static final int flBottom = 2131296545;

    public static final int flBrushColor = 2131296546;

    public static final int flBrushDegree = 2131296547;

    public static final int flBrushEraser = 2131296548;

    public static final int flBrushStyle = 2131296549;

    public static final int flContent = 2131296550;

    public static final int flDel = 2131296551;

    public static final int flItemView = 2131296552;

    public static final int flMyTemplate = 2131296553;

    public static final int flPopView = 2131296554;

    public static final int flServiceView = 2131296555;

    public static final int flTapeDegree = 2131296556;

    public static final int flTapeEraser = 2131296557;

    public static final int flTapeStyle = 2131296558;

    public static final int flUserAgreeView = 2131296559;

    public static final int flView = 2131296560;

    public static final int freeContentLayout = 2131296570;

    public static final int imageBg = 2131296601;

    public static final int iv06 = 2131296622;

    public static final int ivAddAiSticker = 2131296623;

    public static final int ivAddSticker = 2131296624;

    public static final int ivAiSave = 2131296625;

    public static final int ivAiSmile = 2131296626;

    public static final int ivArrow = 2131296627;

    public static final int ivAvatorImg = 2131296628;

    public static final int ivBack = 2131296629;

    public static final int ivBackImg = 2131296630;

    public static final int ivBg = 2131296631;

    public static final int ivBoardDrawRedo = 2131296632;

    public static final int ivBoardDrawUndo = 2131296633;

    public static final int ivBookCover = 2131296634;

    public static final int ivBrush = 2131296635;

    public static final int ivBrushColor = 2131296636;

    public static final int ivBrushDegree = 2131296637;

    public static final int ivBrushEraser = 2131296638;

    public static final int ivBrushIcon = 2131296639;

    public static final int ivBrushName = 2131296640;

    public static final int ivBrushStyle = 2131296641;

    public static final int ivChoiseDateLeft = 2131296642;

    public static final int ivChoiseDateRight = 2131296643;

    public static final int ivChoiseImg = 2131296644;

    public static final int ivChoiseView = 2131296645;

    public static final int ivClose = 2131296646;

    public static final int ivColorChoise = 2131296647;

    public static final int ivColorItem = 2131296648;

    public static final int ivColorSet = 2131296649;

    public static final int ivContentImg = 2131296650;

    public static final int ivContentSubmit = 2131296651;

    public static final int ivCover = 2131296652;

    public static final int ivCoverView = 2131296653;

    public static final int ivDateSave = 2131296654;

    public static final int ivDel = 2131296655;

    public static final int ivDelView = 2131296656;

    public static final int ivDelete = 2131296657;

    public static final int ivDiary = 2131296658;

    public static final int ivDrawRedo = 2131296659;

    public static final int ivDrawUndo = 2131296660;

    public static final int ivEditClear = 2131296661;

    public static final int ivEditImg = 2131296662;

    public static final int ivFirstPop = 2131296663;

    public static final int ivFont = 2131296664;

    public static final int ivFontSet = 2131296665;

    public static final int ivGetTip = 2131296666;

    public static final int ivGraySet = 2131296667;

    public static final int ivItem = 2131296668;

    public static final int ivItemBg = 2131296669;

    public static final int ivItemCover = 2131296670;

    public static final int ivItemImg = 2131296671;

    public static final int ivKeyboard = 2131296672;

    public static final int ivLayerIndex = 2131296673;

    public static final int ivLeft = 2131296674;

    public static final int ivLike = 2131296675;

    public static final int ivLogo = 2131296676;

    public static final int ivMarket = 2131296677;

    public static final int ivMarketFive = 2131296678;

    public static final int ivMarketFour = 2131296679;

    public static final int ivMarketOne = 2131296680;

    public static final int ivMarketSix = 2131296681;

    public static final int ivMarketThree = 2131296682;

    public static final int ivMarketTwo = 2131296683;

    public static final int ivMask = 2131296684;

    public static final int ivMenu = 2131296685;

    public static final int ivMoodAdd = 2131296686;

    public static final int ivMoodIcon = 2131296687;

    public static final int ivMoreSticker = 2131296688;

    public static final int ivMua = 2131296689;

    public static final int ivPhoto = 2131296690;

    public static final int ivPic = 2131296691;

    public static final int ivPopImg = 2131296692;

    public static final int ivPreviewUrl = 2131296693;

    public static final int ivRedo = 2131296694;

    public static final int ivRight = 2131296695;

    public static final int ivS = 2131296696;

    public static final int ivSave = 2131296697;

    public static final int ivSaveTemplate = 2131296698;

    public static final int ivSecondPop = 2131296699;

    public static final int ivSelect = 2131296700;

    public static final int ivSetImg = 2131296701;

    public static final int ivShowAllView = 2131296702;

    public static final int ivSmile = 2131296703;

    public static final int ivSticker = 2131296704;

    public static final int ivSticker1 = 2131296705;

    public static final int ivSticker2 = 2131296706;

    public static final int ivSticker3 = 2131296707;

    public static final int ivSticker4 = 2131296708;

    public static final int ivStickerGet = 2131296709;

    public static final int ivStyleView = 2131296710;

    public static final int ivTapeDegree = 2131296711;

    public static final int ivTapeEraser = 2131296712;

    public static final int ivTapeStyle = 2131296713;

    public static final int ivTempVip = 2131296714;

    public static final int ivTemplate = 2131296715;

    public static final int ivTip = 2131296716;

    public static final int ivTypeView = 2131296717;

    public static final int ivUndo = 2131296718;

    public static final int ivUpdate = 2131296719;

    public static final int ivUserAvator = 2131296720;

    public static final int ivVipBtnTip = 2131296721;

    public static final int ivVipImg = 2131296722;

    public static final int ivVipRenewal = 2131296723;

    public static final int ivVipTip = 2131296724;

    public static final int ivWeather = 2131296725;

    public static final int ivWeatherIcon = 2131296726;

    public static final int ivWeatherSave = 2131296727;

    public static final int leftGuideLine = 2131296741;

    public static final int llAd = 2131296752;

    public static final int llAiRoot = 2131296753;

    public static final int llAiSet = 2131296754;

    public static final int llAiSmile = 2131296755;

    public static final int llAiStickerNomal = 2131296756;

    public static final int llArrowLayout = 2131296757;

    public static final int llBrushView = 2131296758;

    public static final int llBtnView = 2131296759;

    public static final int llColorLayout = 2131296760;

    public static final int llColorSet = 2131296761;

    public static final int llComment = 2131296762;

    public static final int llContainer = 2131296763;

    public static final int llCover = 2131296764;

    public static final int llCoverMore = 2131296765;

    public static final int llCustomer = 2131296766;

    public static final int llDateLayout = 2131296767;

    public static final int llDelAccount = 2131296768;

    public static final int llDialog = 2131296769;

    public static final int llDialog02 = 2131296770;

    public static final int llDialog03 = 2131296771;

    public static final int llDialogVip = 2131296772;

    public static final int llEditLayout = 2131296773;

    public static final int llFontSet = 2131296774;

    public static final int llGraySet = 2131296775;

    public static final int llHabLayout = 2131296776;

    public static final int llItemBg = 2131296777;

    public static final int llKeyboard = 2131296778;

    public static final int llLike = 2131296779;

    public static final int llLoading = 2131296780;

    public static final int llLoginOut = 2131296781;

    public static final int llLoginSubmit = 2131296782;

    public static final int llMakeAccount = 2131296783;

    public static final int llManagerView = 2131296784;

    public static final int llMoodView = 2131296785;

    public static final int llNoContent = 2131296786;

    public static final int llNoView = 2131296787;

    public static final int llPop = 2131296788;

    public static final int llPrivacy = 2131296789;

    public static final int llQuestion = 2131296790;

    public static final int llRoot = 2131296791;

    public static final int llShare = 2131296792;

    public static final int llSmile = 2131296793;

    public static final int llSplitView = 2131296794;

    public static final int llStickModel = 2131296795;

    public static final int llSticker = 2131296796;

    public static final int llStikerView = 2131296797;

    public static final int llSubmitBtn = 2131296798;

    public static final int llTakeNotes = 2131296799;

    public static final int llTapeView = 2131296800;

    public static final int llTitle = 2131296801;

    public static final int llView = 2131296802;

    public static final int logoName = 2131296812;

    public static final int mBookRecyclerView = 2131296813;

    public static final int mColorRecyclerView = 2131296814;

    public static final int mContentRecyclerView = 2131296815;

    public static final int mFontStyleRecyclerView = 2131296816;

    public static final int mRecyclerView = 2131296817;

    public static final int mStickerTypeRecyclerView = 2131296818;

    public static final int mTypeRecyclerView = 2131296819;

    public static final int magicIndicator = 2131296820;

    public static final int mainBttomLayout = 2131296821;

    public static final int mainContainer = 2131296822;

    public static final int optionspicker = 2131296907;

    public static final int paintRootLayout = 2131296914;

    public static final int previewStroke = 2131296935;

    public static final int privacyLayout = 2131296936;

    public static final int progress = 2131296938;

    public static final int recyclerView = 2131296948;

    public static final int rlBackgroundAdd = 2131296959;

    public static final int rlBgView = 2131296960;

    public static final int rlBrushAdd = 2131296961;

    public static final int rlColorChoise = 2131296962;

    public static final int rlEditBg = 2131296963;

    public static final int rlFontStyleLayout = 2131296964;

    public static final int rlImageAdd = 2131296965;

    public static final int rlListView = 2131296966;

    public static final int rlRoot = 2131296967;

    public static final int rlStickAdd = 2131296968;

    public static final int rlTapeAdd = 2131296969;

    public static final int rlTextAdd = 2131296970;

    public static final int rlView = 2131296971;

    public static final int rlVip = 2131296972;

    public static final int rlWeatherLayout = 2131296973;

    public static final int rl_adjust = 2131296974;

    public static final int root = 2131296975;

    public static final int rootLayout = 2131296977;

    public static final int roots = 2131296978;

    public static final int rvBrushStyleList = 2131296983;

    public static final int rvDiaryList = 2131296984;

    public static final int rvDraftView = 2131296985;

    public static final int rvItemImg = 2131296986;

    public static final int rvMenuView = 2131296987;

    public static final int rvMood = 2131296988;

    public static final int rvSticker = 2131296989;

    public static final int rvStickerList = 2131296990;

    public static final int rvStickerTitle = 2131296991;

    public static final int rvStyleTitle = 2131296992;

    public static final int rvVipPrice = 2131296993;

    public static final int sbProgress = 2131296997;

    public static final int scrollView = 2131297004;

    public static final int srlayout = 2131297051;

    public static final int statusBarView = 2131297062;

    public static final int stickerView = 2131297063;

    public static final int subLayout = 2131297066;

    public static final int switchButton = 2131297071;

    public static final int tabDiary = 2131297072;

    public static final int tabHandAi = 2131297073;

    public static final int tabMarket = 2131297074;

    public static final int titleLayout = 2131297313;

    public static final int topGuideLine = 2131297322;

    public static final int tvAdd = 2131297346;

    public static final int tvAddBook = 2131297347;

    public static final int tvAddSticker = 2131297348;

    public static final int tvAgeeEnter = 2131297349;

    public static final int tvAiContent = 2131297350;

    public static final int tvAiTitle = 2131297351;

    public static final int tvBg = 2131297352;

    public static final int tvBookCoverName = 2131297353;

    public static final int tvBookNum = 2131297354;

    public static final int tvBrush = 2131297355;

    public static final int tvBrushCancle = 2131297356;

    public static final int tvBrushColor = 2131297357;

    public static final int tvBrushDegree = 2131297358;

    public static final int tvBrushEraser = 2131297359;

    public static final int tvBrushStyle = 2131297360;

    public static final int tvBrushSubmit = 2131297361;

    public static final int tvBuyView = 2131297362;

    public static final int tvCancel = 2131297363;

    public static final int tvCancle = 2131297364;

    public static final int tvChoosePic = 2131297365;

    public static final int tvClear = 2131297366;

    public static final int tvColor = 2131297367;

    public static final int tvColorProgress = 2131297368;

    public static final int tvComplete = 2131297369;

    public static final int tvConfirm = 2131297370;

    public static final int tvContentName = 2131297371;

    public static final int tvContinue = 2131297372;

    public static final int tvDateName = 2131297373;

    public static final int tvDayNum = 2131297374;

    public static final int tvDayTitle = 2131297375;

    public static final int tvDelAcncle = 2131297376;

    public static final int tvDelSubmit = 2131297377;

    public static final int tvDelView = 2131297378;

    public static final int tvDiaryContent = 2131297379;

    public static final int tvDiaryDate = 2131297380;

    public static final int tvDiaryDateMonth = 2131297381;

    public static final int tvDiaryDateYear = 2131297382;

    public static final int tvFont = 2131297383;

    public static final int tvFontName = 2131297384;

    public static final int tvFontSize = 2131297385;

    public static final int tvGoLogin = 2131297386;

    public static final int tvHistory = 2131297387;

    public static final int tvLabel = 2131297388;

    public static final int tvLikeCount = 2131297389;

    public static final int tvMake = 2131297390;

    public static final int tvMemberContent = 2131297391;

    public static final int tvMoodName = 2131297392;

    public static final int tvMoodTip = 2131297393;

    public static final int tvName = 2131297394;

    public static final int tvNewUser = 2131297395;

    public static final int tvNoContent = 2131297396;

    public static final int tvNoName = 2131297397;

    public static final int tvNoteName = 2131297398;

    public static final int tvOk = 2131297399;

    public static final int tvOldPrice = 2131297400;

    public static final int tvPic = 2131297401;

    public static final int tvPriceName = 2131297402;

    public static final int tvPriceTip = 2131297403;

    public static final int tvPrive = 2131297404;

    public static final int tvPriveName = 2131297405;

    public static final int tvPublicName = 2131297406;

    public static final int tvReduce = 2131297407;

    public static final int tvSave = 2131297408;

    public static final int tvSplit = 2131297409;

    public static final int tvSticker = 2131297410;

    public static final int tvStickerName = 2131297411;

    public static final int tvStickerStatus = 2131297412;

    public static final int tvSubName = 2131297413;

    public static final int tvSubmit = 2131297414;

    public static final int tvSubmitSave = 2131297415;

    public static final int tvTapeDegree = 2131297416;

    public static final int tvTapeEraser = 2131297417;

    public static final int tvTapeStyle = 2131297418;

    public static final int tvTemplateName = 2131297419;

    public static final int tvTextView = 2131297420;

    public static final int tvTime = 2131297421;

    public static final int tvTipName = 2131297422;

    public static final int tvTips = 2131297423;

    public static final int tvTitle = 2131297424;

    public static final int tvTitleName = 2131297425;

    public static final int tvToastContent = 2131297426;

    public static final int tvTypeHandName = 2131297427;

    public static final int tvTypeName = 2131297428;

    public static final int tvTypeNoteName = 2131297429;

    public static final int tvTypeNum = 2131297430;

    public static final int tvTypeTitleName = 2131297431;

    public static final int tvUserName = 2131297432;

    public static final int tvVersion = 2131297433;

    public static final int tvVipDays = 2131297434;

    public static final int tvVipGet = 2131297435;

    public static final int tvVipScroll = 2131297436;

    public static final int tvVipView = 2131297437;

    public static final int tvWeekDay = 2131297438;

    public static final int vClose = 2131297465;

    public static final int vLine = 2131297466;

    public static final int vProgressDelBg = 2131297467;

    public static final int vProgressOver = 2131297468;

    public static final int vProgressSplit = 2131297469;

    public static final int vStickTopView = 2131297470;

    public static final int vTapeBackground = 2131297471;

    public static final int viewBackShow = 2131297476;

    public static final int vipContentLayout = 2131297483;

    public static final int vipLayout = 2131297484;

    public static final int vp = 2131297487;

    public static final int vpCover = 2131297488;

    public static final int webView = 2131297490;

    public static final int wvContent = 2131297529;

    public static final int yuyin = 2131297537;

    private id() {}
  }

  public static final class layout {
    public static final int activity_adv_setting_layout = 2131492909;

    public static final int activity_ai_split_sticker = 2131492910;

    public static final int activity_ai_split_sticker_recyclerview = 2131492911;

    public static final int activity_aisticker_details = 2131492912;

    public static final int activity_bookcover_list = 2131492913;

    public static final int activity_bookcover_list_item = 2131492914;

    public static final int activity_center_bg = 2131492915;

    public static final int activity_center_brush = 2131492916;

    public static final int activity_center_sticker = 2131492917;

    public static final int activity_center_tape = 2131492918;

    public static final int activity_diary_edit = 2131492919;

    public static final int activity_diary_list = 2131492920;

    public static final int activity_hab_template_list_item = 2131492921;

    public static final int activity_hab_template_type_item = 2131492922;

    public static final int activity_habedit_all_sticker = 2131492923;

    public static final int activity_handaccount_template = 2131492924;

    public static final int activity_handaccountbook_edit = 2131492925;

    public static final int activity_main_tab = 2131492926;

    public static final int activity_maindiary = 2131492927;

    public static final int activity_market_brush_title_item = 2131492928;

    public static final int activity_market_sticker_title_item = 2131492929;

    public static final int activity_market_template_tab = 2131492930;

    public static final int activity_mood_choise = 2131492931;

    public static final int activity_myhandaccount_list_item = 2131492932;

    public static final int activity_myhandaccount_public_list = 2131492933;

    public static final int activity_new_edit_book = 2131492934;

    public static final int activity_privacy = 2131492935;

    public static final int activity_setting = 2131492936;

    public static final int activity_splash = 2131492937;

    public static final int activity_sticker_manager = 2131492938;

    public static final int activity_stickerdetail = 2131492939;

    public static final int activity_test_sticker = 2131492940;

    public static final int activity_vipcenter_view = 2131492941;

    public static final int activity_webview = 2131492942;

    public static final int dialog_ai_sticker_name = 2131492963;

    public static final int dialog_aisticker_newuser = 2131492964;

    public static final int dialog_aisticker_tutorial = 2131492965;

    public static final int dialog_draft_delete = 2131492966;

    public static final int dialog_first_agree = 2131492967;

    public static final int dialog_habook_brush_color_item = 2131492971;

    public static final int dialog_habook_delete = 2131492972;

    public static final int dialog_habook_edit_add_bg_item = 2131492973;

    public static final int dialog_habook_edit_add_bg_type_item = 2131492974;

    public static final int dialog_habook_edit_add_stick = 2131492975;

    public static final int dialog_habook_edit_add_stick_item = 2131492976;

    public static final int dialog_habook_edit_add_stick_type_item = 2131492977;

    public static final int dialog_habook_edit_color_item = 2131492978;

    public static final int dialog_habook_edit_fontstyle_item = 2131492979;

    public static final int dialog_habook_edit_save = 2131492980;

    public static final int dialog_habook_edit_save01 = 2131492981;

    public static final int dialog_habook_edit_txt_set = 2131492982;

    public static final int dialog_habook_edit_weather_item = 2131492983;

    public static final int dialog_login = 2131492988;

    public static final int dialog_login_account_del = 2131492989;

    public static final int dialog_market_bg = 2131492990;

    public static final int dialog_market_brush = 2131492991;

    public static final int dialog_market_tab = 2131492992;

    public static final int dialog_market_tape = 2131492993;

    public static final int dialog_my_no_login = 2131492994;

    public static final int dialog_note_vip_renewal = 2131492995;

    public static final int dialog_progress = 2131492996;

    public static final int dialog_rating = 2131492997;

    public static final int dialog_save_temp_note = 2131492998;

    public static final int dialog_toast_view = 2131492999;

    public static final int dialog_vip_enter_view = 2131493000;

    public static final int diary_main_list_item = 2131493001;

    public static final int diary_month_list_item = 2131493002;

    public static final int diary_mood_item = 2131493003;

    public static final int fragment_ai_sticker = 2131493004;

    public static final int fragment_draft = 2131493005;

    public static final int fragment_draft_list_item = 2131493006;

    public static final int fragment_hand_account = 2131493007;

    public static final int fragment_market_sticker = 2131493008;

    public static final int fragment_shop_sticker_list_item_img = 2131493009;

    public static final int fragment_shop_template = 2131493010;

    public static final int fragment_sticker = 2131493011;

    public static final int fragment_sticker_list_item = 2131493012;

    public static final int fragment_sticker_title_item = 2131493013;

    public static final int fragment_template_list = 2131493014;

    public static final int hand_account_item_layout = 2131493015;

    public static final int item_ai_sticker_details = 2131493016;

    public static final int item_aisticker_tutorial = 2131493017;

    public static final int layout_pop_permission_tips = 2131493018;

    public static final int layout_popup_layer_index = 2131493019;

    public static final int market_brush_list_item = 2131493030;

    public static final int market_stick_detail_item = 2131493031;

    public static final int market_sticker_list_item = 2131493032;

    public static final int market_tape_list_item = 2131493033;

    public static final int market_template_list_item = 2131493034;

    public static final int mysticker_manager_list_item = 2131493089;

    public static final int note_feature_tapes = 2131493090;

    public static final int popup_brush_color = 2131493099;

    public static final int popup_brush_color_choise = 2131493100;

    public static final int popup_brush_degree = 2131493101;

    public static final int popup_brush_eraser = 2131493102;

    public static final int popup_brush_style = 2131493103;

    public static final int popup_brush_style_list = 2131493104;

    public static final int popup_brush_style_title = 2131493105;

    public static final int popup_tape_degree = 2131493106;

    public static final int popup_tape_style = 2131493107;

    public static final int popup_tape_style_list = 2131493108;

    public static final int popup_tape_style_title = 2131493109;

    public static final int sticker_split_line = 2131493113;

    public static final int sticker_text = 2131493114;

    public static final int vip_menu_item_view = 2131493201;

    public static final int vip_price_item = 2131493202;

    public static final int wx_dialog_login = 2131493209;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623938;

    private mipmap() {}
  }

  public static final class string {
    public static final int Ok = 2131820544;

    public static final int add_ai_tv = 2131820572;

    public static final int ai_edit_length = 2131820573;

    public static final int ai_list_no_data = 2131820574;

    public static final int ai_my_stick_tv = 2131820575;

    public static final int ai_titlename = 2131820576;

    public static final int app_name = 2131820579;

    public static final int app_name_short = 2131820580;

    public static final int brush_p = 2131820585;

    public static final int cancel = 2131820590;

    public static final int choise_cover_tv = 2131820595;

    public static final int confirm = 2131820597;

    public static final int connect_exception = 2131820598;

    public static final int cover_choise_title = 2131820599;

    public static final int create_handaccount_success = 2131820600;

    public static final int date_name = 2131820601;

    public static final int dayofmonth = 2131820602;

    public static final int del = 2131820603;

    public static final int del_account = 2131820604;

    public static final int delaccount_content1 = 2131820605;

    public static final int delaccount_content2 = 2131820606;

    public static final int delaccount_title1 = 2131820607;

    public static final int delaccount_title2 = 2131820608;

    public static final int dialog_book_content = 2131820609;

    public static final int dialog_first_agree_cancle = 2131820610;

    public static final int dialog_first_agree_content = 2131820611;

    public static final int dialog_first_agree_submit = 2131820612;

    public static final int dialog_first_agree_title = 2131820613;

    public static final int dialog_ha_content = 2131820614;

    public static final int dialog_note_content = 2131820615;

    public static final int draft_btn_cancle = 2131820616;

    public static final int draft_btn_submit = 2131820617;

    public static final int draft_content = 2131820618;

    public static final int draft_no_content = 2131820619;

    public static final int edit_handaccount_success = 2131820620;

    public static final int file_not_exist = 2131820625;

    public static final int ha_del_tv = 2131820626;

    public static final int ha_no_content = 2131820627;

    public static final int hab_edit_books_choise = 2131820628;

    public static final int hab_edit_hint = 2131820629;

    public static final int hab_edit_hit = 2131820630;

    public static final int hab_edit_length = 2131820631;

    public static final int hab_edit_title_length = 2131820632;

    public static final int hab_edit_weather_choise = 2131820633;

    public static final int hab_template_title = 2131820634;

    public static final int hab_title_tv = 2131820635;

    public static final int hand_item_titlename = 2131820636;

    public static final int handaccount_tv = 2131820637;

    public static final int home_sub_name = 2131820639;

    public static final int home_title_name = 2131820640;

    public static final int ic_description_back = 2131820641;

    public static final int input_book_name = 2131820644;

    public static final int layer_to_above = 2131820647;

    public static final int layer_to_bottom = 2131820648;

    public static final int layer_to_next = 2131820649;

    public static final int layer_to_top = 2131820650;

    public static final int list_no_cotent = 2131820651;

    public static final int login_agree_pro = 2131820655;

    public static final int login_login_type = 2131820656;

    public static final int login_privacy_tv01 = 2131820657;

    public static final int login_privacy_tv02 = 2131820658;

    public static final int login_sub_title = 2131820659;

    public static final int login_tip_icloud = 2131820660;

    public static final int login_tip_icloud1 = 2131820661;

    public static final int login_title = 2131820662;

    public static final int login_title_sub = 2131820663;

    public static final int main_tab_drafts = 2131820679;

    public static final int main_tab_hand_account = 2131820680;

    public static final int main_tab_sticker = 2131820681;

    public static final int market_bg_dialog_tv = 2131820682;

    public static final int market_brush_dialog_tv = 2131820683;

    public static final int market_tape_dialog_tv = 2131820684;

    public static final int marketbg_title = 2131820685;

    public static final int marketbrush_title = 2131820686;

    public static final int marketsticker_detail_title = 2131820687;

    public static final int marketsticker_title = 2131820688;

    public static final int markettape_title = 2131820689;

    public static final int marketteplate_title = 2131820690;

    public static final int monthofyear = 2131820711;

    public static final int my_ha_title = 2131820761;

    public static final int not_install_we_chat = 2131820762;

    public static final int parse_exception = 2131820763;

    public static final int pay_vip_cancel = 2131820769;

    public static final int pay_vip_error = 2131820770;

    public static final int pay_vip_success = 2131820771;

    public static final int phone_authorization_content = 2131820772;

    public static final int phone_authorization_title = 2131820773;

    public static final int please_select_sticker = 2131820774;

    public static final int request_timeout = 2131820775;

    public static final int save_authorization_content = 2131820776;

    public static final int save_authorization_title = 2131820777;

    public static final int set_user_sub = 2131820779;

    public static final int show_app_name = 2131820780;

    public static final int song_bg_music = 2131820781;

    public static final int song_click_voice = 2131820782;

    public static final int song_music_list = 2131820783;

    public static final int song_title = 2131820784;

    public static final int sticker_title = 2131820786;

    public static final int sure_del_ha = 2131820793;

    public static final int tape_p = 2131820794;

    public static final int terms_service_name = 2131820795;

    public static final int token_outdate = 2131820839;

    public static final int unknown_exception = 2131820897;

    public static final int user_agreement_name = 2131820898;

    public static final int vip_btn_name = 2131820899;

    public static final int vip_btn_submit = 2131820900;

    public static final int vip_content_sub = 2131820901;

    public static final int vip_content_sub_two = 2131820902;

    public static final int vip_member_title = 2131820903;

    public static final int vip_members_thah_content = 2131820904;

    public static final int vip_tip = 2131820905;

    public static final int vip_tip_name = 2131820906;

    public static final int vip_titlename = 2131820907;

    public static final int vip_to_buy = 2131820908;

    public static final int year = 2131820915;

    private string() {}
  }

  public static final class style {
    public static final int CustomBrushSeekbarStyle = 2131886355;

    public static final int CustomSeekbarStyle = 2131886356;

    public static final int Theme_HandAccount = 2131886637;

    public static final int Theme_HandAccount_Fullscreen = 2131886638;

    public static final int Widget_CalendarView_Custom = 2131886886;

    public static final int font_moren = 2131887170;

    public static final int style_loading_light_dialog = 2131887175;

    private style() {}
  }

  public static final class styleable {
    public static final int[] DrawBoardView = { 16843033, 2130903641, 2130903642,
            2130903643, 2130903644, 2130903645, 2130903646, 2130903647,
            2130903648, 2130903649, 2130903650, 2130903651, 2130903652,
            2130903653 };

    public static final int DrawBoardView_android_src = 0x00000000;

    public static final int DrawBoardView_dbvDrawEnabled = 0x00000001;

    public static final int DrawBoardView_dbvDrawTextBold = 0x00000002;

    public static final int DrawBoardView_dbvDrawTextSize = 0x00000003;

    public static final int DrawBoardView_dbvDrawTextUnderline = 0x00000004;

    public static final int DrawBoardView_dbvFit = 0x00000005;

    public static final int DrawBoardView_dbvMaxZoom = 0x00000006;

    public static final int DrawBoardView_dbvMinZoom = 0x00000007;

    public static final int DrawBoardView_dbvPaintColor = 0x00000008;

    public static final int DrawBoardView_dbvShowTouchPoint = 0x00000009;

    public static final int DrawBoardView_dbvTouchPointColor = 0x0000000a;

    public static final int DrawBoardView_dbvTouchPointRatio = 0x0000000b;

    public static final int DrawBoardView_dbvTouchTolerance = 0x0000000c;

    public static final int DrawBoardView_dbvZoomEnabled = 0x0000000d;

    public static final int[] RCAttrs = { 2130903516, 2130904218, 2130904219,
            2130904220, 2130904221, 2130904222, 2130904223, 2130904300,
            2130904301 };

    public static final int RCAttrs_clip_background = 0x00000000;

    public static final int RCAttrs_round_as_circle = 0x00000001;

    public static final int RCAttrs_round_corner = 0x00000002;

    public static final int RCAttrs_round_corner_bottom_left = 0x00000003;

    public static final int RCAttrs_round_corner_bottom_right = 0x00000004;

    public static final int RCAttrs_round_corner_top_left = 0x00000005;

    public static final int RCAttrs_round_corner_top_right = 0x00000006;

    public static final int RCAttrs_stroke_color = 0x00000007;

    public static final int RCAttrs_stroke_width = 0x00000008;

    public static final int[] RCImageView = { 2130903516, 2130904218,
            2130904219, 2130904220, 2130904221, 2130904222, 2130904223,
            2130904300, 2130904301 };

    public static final int RCImageView_clip_background = 0x00000000;

    public static final int RCImageView_round_as_circle = 0x00000001;

    public static final int RCImageView_round_corner = 0x00000002;

    public static final int RCImageView_round_corner_bottom_left = 0x00000003;

    public static final int RCImageView_round_corner_bottom_right = 0x00000004;

    public static final int RCImageView_round_corner_top_left = 0x00000005;

    public static final int RCImageView_round_corner_top_right = 0x00000006;

    public static final int RCImageView_stroke_color = 0x00000007;

    public static final int RCImageView_stroke_width = 0x00000008;

    public static final int[] RCRelativeLayout = { 2130903516, 2130904218,
            2130904219, 2130904220, 2130904221, 2130904222, 2130904223,
            2130904300, 2130904301 };

    public static final int RCRelativeLayout_clip_background = 0x00000000;

    public static final int RCRelativeLayout_round_as_circle = 0x00000001;

    public static final int RCRelativeLayout_round_corner = 0x00000002;

    public static final int RCRelativeLayout_round_corner_bottom_left = 0x00000003;

    public static final int RCRelativeLayout_round_corner_bottom_right = 0x00000004;

    public static final int RCRelativeLayout_round_corner_top_left = 0x00000005;

    public static final int RCRelativeLayout_round_corner_top_right = 0x00000006;

    public static final int RCRelativeLayout_stroke_color = 0x00000007;

    public static final int RCRelativeLayout_stroke_width = 0x00000008;

    public static final int[] StickerView = { 2130903416, 2130903417, 2130903439,
            2130904251, 2130904254 };

    public static final int StickerView_borderAlpha = 0x00000000;

    public static final int StickerView_borderColor = 0x00000001;

    public static final int StickerView_bringToFrontCurrentSticker = 0x00000002;

    public static final int StickerView_showBorder = 0x00000003;

    public static final int StickerView_showIcons = 0x00000004;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132017153;

    public static final int data_extraction_rules = 2132017154;

    private xml() {}
  }
}
