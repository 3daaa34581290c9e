package com.cyrotec.app.mass.baseStyle;

/**
 * Resource identifiers; {@code dimen} holds the pixel dimension constants.
 */
public final class R {
    public static final class dimen {
        public static final int px_1165 = 0x41050100;

        public static final int px_1166 = 0x41050101;

        public static final int px_1167 = 0x41050102;

        public static final int px_1168 = 0x41050103;

        public static final int px_1169 = 0x41050104;

        public static final int px_117 = 0x41050105;

        public static final int px_1170 = 0x41050106;

        public static final int px_1171 = 0x41050107;

        public static final int px_1172 = 0x41050108;

        public static final int px_1173 = 0x41050109;

        public static final int px_1174 = 0x4105010a;

        public static final int px_1175 = 0x4105010b;

        public static final int px_1176 = 0x4105010c;

        public static final int px_1177 = 0x4105010d;

        public static final int px_1178 = 0x4105010e;

        public static final int px_1179 = 0x4105010f;

        public static final int px_118 = 0x41050110;

        public static final int px_1180 = 0x41050111;

        public static final int px_1181 = 0x41050112;

        public static final int px_1182 = 0x41050113;

        public static final int px_1183 = 0x41050114;

        public static final int px_1184 = 0x41050115;

        public static final int px_1185 = 0x41050116;

        public static final int px_1186 = 0x41050117;

        public static final int px_1187 = 0x41050118;

        public static final int px_1188 = 0x41050119;

        public static final int px_1189 = 0x4105011a;

        public static final int px_119 = 0x4105011b;

        public static final int px_1190 = 0x4105011c;

        public static final int px_1191 = 0x4105011d;

        public static final int px_1192 = 0x4105011e;

        public static final int px_1193 = 0x4105011f;

        public static final int px_1194 = 0x41050120;

        public static final int px_1195 = 0x41050121;

        public static final int px_1196 = 0x41050122;

        public static final int px_1197 = 0x41050123;

        public static final int px_1198 = 0x41050124;

        public static final int px_1199 = 0x41050125;

        public static final int px_12 = 0x41050126;

        public static final int px_120 = 0x41050127;

        public static final int px_1200 = 0x41050128;

        public static final int px_1201 = 0x41050129;

        public static final int px_1202 = 0x4105012a;

        public static final int px_1203 = 0x4105012b;

        public static final int px_1204 = 0x4105012c;

        public static final int px_1205 = 0x4105012d;

        public static final int px_1206 = 0x4105012e;

        public static final int px_1207 = 0x4105012f;

        public static final int px_1208 = 0x41050130;

        public static final int px_1209 = 0x41050131;

        public static final int px_121 = 0x41050132;

        public static final int px_1210 = 0x41050133;

        public static final int px_1211 = 0x41050134;

        public static final int px_1212 = 0x41050135;

        public static final int px_1213 = 0x41050136;

        public static final int px_1214 = 0x41050137;

        public static final int px_1215 = 0x41050138;

        public static final int px_1216 = 0x41050139;

        public static final int px_1217 = 0x4105013a;

        public static final int px_1218 = 0x4105013b;

        public static final int px_1219 = 0x4105013c;

        public static final int px_122 = 0x4105013d;

        public static final int px_1220 = 0x4105013e;

        public static final int px_1221 = 0x4105013f;

        public static final int px_1222 = 0x41050140;

        public static final int px_1223 = 0x41050141;

        public static final int px_1224 = 0x41050142;

        public static final int px_1225 = 0x41050143;

        public static final int px_1226 = 0x41050144;

        public static final int px_1227 = 0x41050145;

        public static final int px_1228 = 0x41050146;

        public static final int px_1229 = 0x41050147;

        public static final int px_123 = 0x41050148;

        public static final int px_1230 = 0x41050149;

        public static final int px_1231 = 0x4105014a;

        public static final int px_1232 = 0x4105014b;

        public static final int px_1233 = 0x4105014c;

        public static final int px_1234 = 0x4105014d;

        public static final int px_1235 = 0x4105014e;

        public static final int px_1236 = 0x4105014f;

        public static final int px_1237 = 0x41050150;

        public static final int px_1238 = 0x41050151;

        public static final int px_1239 = 0x41050152;

        public static final int px_124 = 0x41050153;

        public static final int px_1240 = 0x41050154;

        public static final int px_1241 = 0x41050155;

        public static final int px_1242 = 0x41050156;

        public static final int px_1243 = 0x41050157;

        public static final int px_1244 = 0x41050158;

        public static final int px_1245 = 0x41050159;

        public static final int px_1246 = 0x4105015a;

        public static final int px_1247 = 0x4105015b;

        public static final int px_1248 = 0x4105015c;

        public static final int px_1249 = 0x4105015d;

        public static final int px_125 = 0x4105015e;

        public static final int px_1250 = 0x4105015f;

        public static final int px_1251 = 0x41050160;

        public static final int px_1252 = 0x41050161;

        public static final int px_1253 = 0x41050162;

        public static final int px_1254 = 0x41050163;

        public static final int px_1255 = 0x41050164;

        public static final int px_1256 = 0x41050165;

        public static final int px_1257 = 0x41050166;

        public static final int px_1258 = 0x41050167;

        public static final int px_1259 = 0x41050168;

        public static final int px_126 = 0x41050169;

        public static final int px_1260 = 0x4105016a;

        public static final int px_1261 = 0x4105016b;

        public static final int px_1262 = 0x4105016c;

        public static final int px_1263 = 0x4105016d;

        public static final int px_1264 = 0x4105016e;

        public static final int px_1265 = 0x4105016f;

        public static final int px_1266 = 0x41050170;

        public static final int px_1267 = 0x41050171;

        public static final int px_1268 = 0x41050172;

        public static final int px_1269 = 0x41050173;

        public static final int px_127 = 0x41050174;

        public static final int px_1270 = 0x41050175;

        public static final int px_1271 = 0x41050176;

        public static final int px_1272 = 0x41050177;

        public static final int px_1273 = 0x41050178;

        public static final int px_1274 = 0x41050179;

        public static final int px_1275 = 0x4105017a;

        public static final int px_1276 = 0x4105017b;

        public static final int px_1277 = 0x4105017c;

        public static final int px_1278 = 0x4105017d;

        public static final int px_1279 = 0x4105017e;

        public static final int px_128 = 0x4105017f;

        public static final int px_1280 = 0x41050180;

        public static final int px_129 = 0x41050181;

        public static final int px_13 = 0x41050182;

        public static final int px_130 = 0x41050183;

        public static final int px_131 = 0x41050184;

        public static final int px_132 = 0x41050185;

        public static final int px_133 = 0x41050186;

        public static final int px_134 = 0x41050187;

        public static final int px_135 = 0x41050188;

        public static final int px_136 = 0x41050189;

        public static final int px_137 = 0x4105018a;

        public static final int px_138 = 0x4105018b;

        public static final int px_139 = 0x4105018c;

        public static final int px_14 = 0x4105018d;

        public static final int px_140 = 0x4105018e;

        public static final int px_141 = 0x4105018f;

        public static final int px_142 = 0x41050190;

        public static final int px_143 = 0x41050191;

        public static final int px_144 = 0x41050192;

        public static final int px_145 = 0x41050193;

        public static final int px_146 = 0x41050194;

        public static final int px_147 = 0x41050195;

        public static final int px_148 = 0x41050196;

        public static final int px_149 = 0x41050197;

        public static final int px_15 = 0x41050198;

        public static final int px_150 = 0x41050199;

        public static final int px_151 = 0x4105019a;

        public static final int px_152 = 0x4105019b;

        public static final int px_153 = 0x4105019c;

        public static final int px_154 = 0x4105019d;

        public static final int px_155 = 0x4105019e;

        public static final int px_156 = 0x4105019f;

        public static final int px_157 = 0x410501a0;

        public static final int px_158 = 0x410501a1;

        public static final int px_159 = 0x410501a2;

        public static final int px_16 = 0x410501a3;

        public static final int px_160 = 0x410501a4;

        public static final int px_161 = 0x410501a5;

        public static final int px_162 = 0x410501a6;

        public static final int px_163 = 0x410501a7;

        public static final int px_164 = 0x410501a8;

        public static final int px_165 = 0x410501a9;

        public static final int px_166 = 0x410501aa;

        public static final int px_167 = 0x410501ab;

        public static final int px_168 = 0x410501ac;

        public static final int px_169 = 0x410501ad;

        public static final int px_17 = 0x410501ae;

        public static final int px_170 = 0x410501af;

        public static final int px_171 = 0x410501b0;

        public static final int px_172 = 0x410501b1;

        public static final int px_173 = 0x410501b2;

        public static final int px_174 = 0x410501b3;

        public static final int px_175 = 0x410501b4;

        public static final int px_176 = 0x410501b5;

        public static final int px_177 = 0x410501b6;

        public static final int px_178 = 0x410501b7;

        public static final int px_179 = 0x410501b8;

        public static final int px_18 = 0x410501b9;

        public static final int px_180 = 0x410501ba;

        public static final int px_181 = 0x410501bb;

        public static final int px_182 = 0x410501bc;

        public static final int px_183 = 0x410501bd;

        public static final int px_184 = 0x410501be;

        public static final int px_185 = 0x410501bf;

        public static final int px_186 = 0x410501c0;

        public static final int px_187 = 0x410501c1;

        public static final int px_188 = 0x410501c2;

        public static final int px_189 = 0x410501c3;

        public static final int px_19 = 0x410501c4;

        public static final int px_190 = 0x410501c5;

        public static final int px_191 = 0x410501c6;

        public static final int px_192 = 0x410501c7;

        public static final int px_193 = 0x410501c8;

        public static final int px_194 = 0x410501c9;

        public static final int px_195 = 0x410501ca;

        public static final int px_196 = 0x410501cb;

        public static final int px_197 = 0x410501cc;

        public static final int px_198 = 0x410501cd;

        public static final int px_199 = 0x410501ce;

        public static final int px_2 = 0x410501cf;

        public static final int px_20 = 0x410501d0;

        public static final int px_200 = 0x410501d1;

        public static final int px_201 = 0x410501d2;

        public static final int px_202 = 0x410501d3;

        public static final int px_203 = 0x410501d4;

        public static final int px_204 = 0x410501d5;

        public static final int px_205 = 0x410501d6;

        public static final int px_206 = 0x410501d7;

        public static final int px_207 = 0x410501d8;

        public static final int px_208 = 0x410501d9;

        public static final int px_209 = 0x410501da;

        public static final int px_21 = 0x410501db;

        public static final int px_210 = 0x410501dc;

        public static final int px_211 = 0x410501dd;

        public static final int px_212 = 0x410501de;

        public static final int px_213 = 0x410501df;

        public static final int px_214 = 0x410501e0;

        public static final int px_215 = 0x410501e1;

        public static final int px_216 = 0x410501e2;

        public static final int px_217 = 0x410501e3;

        public static final int px_218 = 0x410501e4;

        public static final int px_219 = 0x410501e5;

        public static final int px_22 = 0x410501e6;

        public static final int px_220 = 0x410501e7;

        public static final int px_221 = 0x410501e8;

        public static final int px_222 = 0x410501e9;

        public static final int px_223 = 0x410501ea;

        public static final int px_224 = 0x410501eb;

        public static final int px_225 = 0x410501ec;

        public static final int px_226 = 0x410501ed;

        public static final int px_227 = 0x410501ee;

        public static final int px_228 = 0x410501ef;

        public static final int px_229 = 0x410501f0;

        public static final int px_23 = 0x410501f1;

        public static final int px_230 = 0x410501f2;

        public static final int px_231 = 0x410501f3;

        public static final int px_232 = 0x410501f4;

        public static final int px_233 = 0x410501f5;

        public static final int px_234 = 0x410501f6;

        public static final int px_235 = 0x410501f7;

        public static final int px_236 = 0x410501f8;

        public static final int px_237 = 0x410501f9;

        public static final int px_238 = 0x410501fa;

        public static final int px_239 = 0x410501fb;

        public static final int px_24 = 0x410501fc;

        public static final int px_240 = 0x410501fd;

        public static final int px_241 = 0x410501fe;

        public static final int px_242 = 0x410501ff;

        public static final int px_243 = 0x41050200;

        public static final int px_244 = 0x41050201;

        public static final int px_245 = 0x41050202;

        public static final int px_246 = 0x41050203;

        public static final int px_247 = 0x41050204;

        public static final int px_248 = 0x41050205;

        public static final int px_249 = 0x41050206;

        public static final int px_25 = 0x41050207;

        public static final int px_250 = 0x41050208;

        public static final int px_251 = 0x41050209;

        public static final int px_252 = 0x4105020a;

        public static final int px_253 = 0x4105020b;

        public static final int px_254 = 0x4105020c;

        public static final int px_255 = 0x4105020d;

        public static final int px_256 = 0x4105020e;

        public static final int px_257 = 0x4105020f;

        public static final int px_258 = 0x41050210;

        public static final int px_259 = 0x41050211;

        public static final int px_26 = 0x41050212;

        public static final int px_260 = 0x41050213;

        public static final int px_261 = 0x41050214;

        public static final int px_262 = 0x41050215;

        public static final int px_263 = 0x41050216;

        public static final int px_264 = 0x41050217;

        public static final int px_265 = 0x41050218;

        public static final int px_266 = 0x41050219;

        public static final int px_267 = 0x4105021a;

        public static final int px_268 = 0x4105021b;

        public static final int px_269 = 0x4105021c;

        public static final int px_27 = 0x4105021d;

        public static final int px_270 = 0x4105021e;

        public static final int px_271 = 0x4105021f;

        public static final int px_272 = 0x41050220;

        public static final int px_273 = 0x41050221;

        public static final int px_274 = 0x41050222;

        public static final int px_275 = 0x41050223;

        public static final int px_276 = 0x41050224;

        public static final int px_277 = 0x41050225;

        public static final int px_278 = 0x41050226;

        public static final int px_279 = 0x41050227;

        public static final int px_28 = 0x41050228;

        public static final int px_280 = 0x41050229;

        public static final int px_281 = 0x4105022a;

        public static final int px_282 = 0x4105022b;

        public static final int px_283 = 0x4105022c;

        public static final int px_284 = 0x4105022d;

        public static final int px_285 = 0x4105022e;

        public static final int px_286 = 0x4105022f;

        public static final int px_287 = 0x41050230;

        public static final int px_288 = 0x41050231;

        public static final int px_289 = 0x41050232;

        public static final int px_29 = 0x41050233;

        public static final int px_290 = 0x41050234;

        public static final int px_291 = 0x41050235;

        public static final int px_292 = 0x41050236;

        public static final int px_293 = 0x41050237;

        public static final int px_294 = 0x41050238;

        public static final int px_295 = 0x41050239;

        public static final int px_296 = 0x4105023a;

        public static final int px_297 = 0x4105023b;

        public static final int px_298 = 0x4105023c;

        public static final int px_299 = 0x4105023d;

        public static final int px_3 = 0x4105023e;

        public static final int px_30 = 0x4105023f;

        public static final int px_300 = 0x41050240;

        public static final int px_301 = 0x41050241;

        public static final int px_302 = 0x41050242;

        public static final int px_303 = 0x41050243;

        public static final int px_304 = 0x41050244;

        public static final int px_305 = 0x41050245;

        public static final int px_306 = 0x41050246;

        public static final int px_307 = 0x41050247;

        public static final int px_308 = 0x41050248;

        public static final int px_309 = 0x41050249;

        public static final int px_31 = 0x4105024a;

        public static final int px_310 = 0x4105024b;

        public static final int px_311 = 0x4105024c;

        public static final int px_312 = 0x4105024d;

        public static final int px_313 = 0x4105024e;

        public static final int px_314 = 0x4105024f;

        public static final int px_315 = 0x41050250;

        public static final int px_316 = 0x41050251;

        public static final int px_317 = 0x41050252;

        public static final int px_318 = 0x41050253;

        public static final int px_319 = 0x41050254;

        public static final int px_32 = 0x41050255;

        public static final int px_320 = 0x41050256;

        public static final int px_321 = 0x41050257;

        public static final int px_322 = 0x41050258;

        public static final int px_323 = 0x41050259;

        public static final int px_324 = 0x4105025a;

        public static final int px_325 = 0x4105025b;

        public static final int px_326 = 0x4105025c;

        public static final int px_327 = 0x4105025d;

        public static final int px_328 = 0x4105025e;

        public static final int px_329 = 0x4105025f;

        public static final int px_33 = 0x41050260;

        public static final int px_330 = 0x41050261;

        public static final int px_331 = 0x41050262;

        public static final int px_332 = 0x41050263;

        public static final int px_333 = 0x41050264;

        public static final int px_334 = 0x41050265;

        public static final int px_335 = 0x41050266;

        public static final int px_336 = 0x41050267;

        public static final int px_337 = 0x41050268;

        public static final int px_338 = 0x41050269;

        public static final int px_339 = 0x4105026a;

        public static final int px_34 = 0x4105026b;

        public static final int px_340 = 0x4105026c;

        public static final int px_341 = 0x4105026d;

        public static final int px_342 = 0x4105026e;

        public static final int px_343 = 0x4105026f;

        public static final int px_344 = 0x41050270;

        public static final int px_345 = 0x41050271;

        public static final int px_346 = 0x41050272;

        public static final int px_347 = 0x41050273;

        public static final int px_348 = 0x41050274;

        public static final int px_349 = 0x41050275;

        public static final int px_35 = 0x41050276;

        public static final int px_350 = 0x41050277;

        public static final int px_351 = 0x41050278;

        public static final int px_352 = 0x41050279;

        public static final int px_353 = 0x4105027a;

        public static final int px_354 = 0x4105027b;

        public static final int px_355 = 0x4105027c;

        public static final int px_356 = 0x4105027d;

        public static final int px_357 = 0x4105027e;

        public static final int px_358 = 0x4105027f;

        public static final int px_359 = 0x41050280;

        public static final int px_36 = 0x41050281;

        public static final int px_360 = 0x41050282;

        public static final int px_361 = 0x41050283;

        public static final int px_362 = 0x41050284;

        public static final int px_363 = 0x41050285;

        public static final int px_364 = 0x41050286;

        public static final int px_365 = 0x41050287;

        public static final int px_366 = 0x41050288;

        public static final int px_367 = 0x41050289;

        public static final int px_368 = 0x4105028a;

        public static final int px_369 = 0x4105028b;

        public static final int px_37 = 0x4105028c;

        public static final int px_370 = 0x4105028d;

        public static final int px_371 = 0x4105028e;

        public static final int px_372 = 0x4105028f;

        public static final int px_373 = 0x41050290;

        public static final int px_374 = 0x41050291;

        public static final int px_375 = 0x41050292;

        public static final int px_376 = 0x41050293;

        public static final int px_377 = 0x41050294;

        public static final int px_378 = 0x41050295;

        public static final int px_379 = 0x41050296;

        public static final int px_38 = 0x41050297;

        public static final int px_380 = 0x41050298;

        public static final int px_381 = 0x41050299;

        public static final int px_382 = 0x4105029a;

        public static final int px_383 = 0x4105029b;

        public static final int px_384 = 0x4105029c;

        public static final int px_385 = 0x4105029d;

        public static final int px_386 = 0x4105029e;

        public static final int px_387 = 0x4105029f;

        public static final int px_388 = 0x410502a0;

        public static final int px_389 = 0x410502a1;

        public static final int px_39 = 0x410502a2;

        public static final int px_390 = 0x410502a3;

        public static final int px_391 = 0x410502a4;

        public static final int px_392 = 0x410502a5;

        public static final int px_393 = 0x410502a6;

        public static final int px_394 = 0x410502a7;

        public static final int px_395 = 0x410502a8;

        public static final int px_396 = 0x410502a9;

        public static final int px_397 = 0x410502aa;

        public static final int px_398 = 0x410502ab;

        public static final int px_399 = 0x410502ac;

        public static final int px_4 = 0x410502ad;

        public static final int px_40 = 0x410502ae;

        public static final int px_400 = 0x410502af;

        public static final int px_401 = 0x410502b0;

        public static final int px_402 = 0x410502b1;

        public static final int px_403 = 0x410502b2;

        public static final int px_404 = 0x410502b3;

        public static final int px_405 = 0x410502b4;

        public static final int px_406 = 0x410502b5;

        public static final int px_407 = 0x410502b6;

        public static final int px_408 = 0x410502b7;

        public static final int px_409 = 0x410502b8;

        public static final int px_41 = 0x410502b9;

        public static final int px_410 = 0x410502ba;

        public static final int px_411 = 0x410502bb;

        public static final int px_412 = 0x410502bc;

        public static final int px_413 = 0x410502bd;

        public static final int px_414 = 0x410502be;

        public static final int px_415 = 0x410502bf;

        public static final int px_416 = 0x410502c0;

        public static final int px_417 = 0x410502c1;

        public static final int px_418 = 0x410502c2;

        public static final int px_419 = 0x410502c3;

        public static final int px_42 = 0x410502c4;

        public static final int px_420 = 0x410502c5;

        public static final int px_421 = 0x410502c6;

        public static final int px_422 = 0x410502c7;

        public static final int px_423 = 0x410502c8;

        public static final int px_424 = 0x410502c9;

        public static final int px_425 = 0x410502ca;

        public static final int px_426 = 0x410502cb;

        public static final int px_427 = 0x410502cc;

        public static final int px_428 = 0x410502cd;

        public static final int px_429 = 0x410502ce;

        public static final int px_43 = 0x410502cf;

        public static final int px_430 = 0x410502d0;

        public static final int px_431 = 0x410502d1;

        public static final int px_432 = 0x410502d2;

        public static final int px_433 = 0x410502d3;

        public static final int px_434 = 0x410502d4;

        public static final int px_435 = 0x410502d5;

        public static final int px_436 = 0x410502d6;

        public static final int px_437 = 0x410502d7;

        public static final int px_438 = 0x410502d8;

        public static final int px_439 = 0x410502d9;

        public static final int px_44 = 0x410502da;

        public static final int px_440 = 0x410502db;

        public static final int px_441 = 0x410502dc;

        public static final int px_442 = 0x410502dd;

        public static final int px_443 = 0x410502de;

        public static final int px_444 = 0x410502df;

        public static final int px_445 = 0x410502e0;

        public static final int px_446 = 0x410502e1;

        public static final int px_447 = 0x410502e2;

        public static final int px_448 = 0x410502e3;

        public static final int px_449 = 0x410502e4;

        public static final int px_45 = 0x410502e5;

        public static final int px_450 = 0x410502e6;

        public static final int px_451 = 0x410502e7;

        public static final int px_452 = 0x410502e8;

        public static final int px_453 = 0x410502e9;

        public static final int px_454 = 0x410502ea;

        public static final int px_455 = 0x410502eb;

        public static final int px_456 = 0x410502ec;

        public static final int px_457 = 0x410502ed;

        public static final int px_458 = 0x410502ee;

        public static final int px_459 = 0x410502ef;

        public static final int px_46 = 0x410502f0;

        public static final int px_460 = 0x410502f1;

        public static final int px_461 = 0x410502f2;

        public static final int px_462 = 0x410502f3;

        public static final int px_463 = 0x410502f4;

        public static final int px_464 = 0x410502f5;

        public static final int px_465 = 0x410502f6;

        public static final int px_466 = 0x410502f7;

        public static final int px_467 = 0x410502f8;

        public static final int px_468 = 0x410502f9;

        public static final int px_469 = 0x410502fa;

        public static final int px_47 = 0x410502fb;

        public static final int px_470 = 0x410502fc;

        public static final int px_471 = 0x410502fd;

        public static final int px_472 = 0x410502fe;

        public static final int px_473 = 0x410502ff;
    }
}
