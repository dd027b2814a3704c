/*
 * Declares 1477 named int constants. Their values start at 0x7f080000 and rise by exactly one per
 * declaration, ending at 0x7f0805c4, so a field's value minus 0x7f080000 equals its zero-based
 * position in the class. Names appear in plain character-code order, which puts every name
 * starting with an uppercase letter ahead of the lowercase ones and sorts digits and uppercase
 * letters before the underscore. The class has no methods and no mutable state, so callers only
 * read its static fields, and the private constructor stops anyone from creating instances. Each
 * field is a static final int with a literal initializer, so the Java compiler copies its value
 * into any class that reads it.
 */
package com.galrenex.portal;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; it serves only as a namespace of constants. It has no static initializer block and
 * no methods, so members need not be touched in any order. Any field can be read at any time with
 * the class name as qualifier.
 */
public final class R$id {
  /**
   * This is position zero, so the value equals the shared base exactly: 0x7f080000 − 0x7f080000 =
   * 0. Because the field is a compile-time constant, a class that reads it keeps the copied value
   * until that class is recompiled. Changing a number here therefore does not reach code that was
   * already compiled.
   */
  public static final int ALT=0x7f080000;

  /**
   * BOTTOM_END and BOTTOM_START share the prefix "BOTTOM_". 'E' (0x45) sorts below 'S' (0x53), so
   * END gets index 1 and START gets index 2.
   */
  public static final int BOTTOM_END=0x7f080001;

  public static final int BOTTOM_START=0x7f080002;

  /**
   * The four BaseQuickAdapter_ constants take indices 3 to 6. They follow BOTTOM_START because at
   * the second character 'O' (0x4F) is lower than 'a' (0x61). Among themselves the suffixes sort
   * as databinding, dragging, swiping, viewholder, since "da" < "dr" < "s" < "v".
   */
  public static final int BaseQuickAdapter_databinding_support=0x7f080003;

  public static final int BaseQuickAdapter_dragging_support=0x7f080004;

  public static final int BaseQuickAdapter_swiping_support=0x7f080005;

  public static final int BaseQuickAdapter_viewholder_support=0x7f080006;

  /**
   * CTRL sits at index 7, just after the BaseQuickAdapter_ group, because its first letter 'C' is
   * greater than 'B'.
   */
  public static final int CTRL=0x7f080007;

  /**
   * CW270 at index 8 comes before CW90 at index 9, even though 270 is the larger number. The
   * ordering compares characters one by one, and '2' (0x32) is lower than '9' (0x39).
   */
  public static final int CW270=0x7f080008;

  public static final int CW90=0x7f080009;

  /**
   * FUNCTION (index 10, 0xa) comes before FixedBehind and FixedFront. At the second character,
   * uppercase 'U' (0x55) is lower than lowercase 'i' (0x69). The two Fixed names then split on 'B'
   * versus 'F'.
   */
  public static final int FUNCTION=0x7f08000a;

  public static final int FixedBehind=0x7f08000b;

  public static final int FixedFront=0x7f08000c;

  /**
   * META (index 13, 0xd) precedes MatchLayout (index 14) for the same case rule: 'E' (0x45) sorts
   * before 'a' (0x61) at the second character.
   */
  public static final int META=0x7f08000d;

  public static final int MatchLayout=0x7f08000e;

  /**
   * NO_DEBUG is index 15 (0xf), the last position whose offset fits in one hex digit. SHIFT, at
   * 0x7f080010, is offset 16.
   */
  public static final int NO_DEBUG=0x7f08000f;

  public static final int SHIFT=0x7f080010;

  /**
   * The three SHOW_ entries take indices 17 to 19. After the common prefix, 'A' precedes 'P', and
   * "PATH" precedes "PROGRESS" because 'A' < 'R'.
   */
  public static final int SHOW_ALL=0x7f080011;

  public static final int SHOW_PATH=0x7f080012;

  public static final int SHOW_PROGRESS=0x7f080013;

  public static final int SYM=0x7f080014;

  /**
   * Scale is index 21 (0x15). The lowercase field scale further down is a separate identifier,
   * because Java names are case-sensitive. It sits at index 1229 (0x4cd), 1208 positions later,
   * and no two fields in the class share a value.
   */
  public static final int Scale=0x7f080015;

  public static final int TOP_END=0x7f080016;

  public static final int TOP_START=0x7f080017;

  /**
   * Translate is index 24 (0x18), the last of the 25 names that begin with an uppercase letter
   * (positions 0 through 24).
   */
  public static final int Translate=0x7f080018;

  /**
   * This is the first name beginning with a lowercase letter. The 25 uppercase-initial names
   * before it fill offsets 0 to 24, so it gets offset 25, which is 0x19.
   */
  public static final int about_app_update=0x7f080019;

  public static final int about_app_version=0x7f08001a;

  public static final int about_us_title_group=0x7f08001b;

  /**
   * accelerate (index 28, 0x1c) follows about_us_title_group because "ab" sorts before "ac".
   */
  public static final int accelerate=0x7f08001c;

  public static final int accessibility_action_clickable_span=0x7f08001d;

  /**
   * This opens a block of 32 consecutive constants with suffixes 0 to 31, at offsets 30 to 61
   * (0x1e to 0x3d). The suffixes are ordered as text, not as numbers, so a suffix n does not sit
   * at offset 30 + n beyond the first two.
   */
  public static final int accessibility_custom_action_0=0x7f08001e;

  public static final int accessibility_custom_action_1=0x7f08001f;

  /**
   * Suffix 10 directly follows suffix 1 because "1" is a prefix of "10", and a shorter prefix
   * sorts first. It lands at offset 32 (0x20), not at offset 40.
   */
  public static final int accessibility_custom_action_10=0x7f080020;

  public static final int accessibility_custom_action_11=0x7f080021;

  public static final int accessibility_custom_action_12=0x7f080022;

  public static final int accessibility_custom_action_13=0x7f080023;

  public static final int accessibility_custom_action_14=0x7f080024;

  public static final int accessibility_custom_action_15=0x7f080025;

  public static final int accessibility_custom_action_16=0x7f080026;

  public static final int accessibility_custom_action_17=0x7f080027;

  public static final int accessibility_custom_action_18=0x7f080028;

  public static final int accessibility_custom_action_19=0x7f080029;

  /**
   * Suffix 2 comes only after all of 10 through 19 have been placed. It falls at offset 42 (0x2a),
   * twelve places after suffix 1 at offset 31.
   */
  public static final int accessibility_custom_action_2=0x7f08002a;

  public static final int accessibility_custom_action_20=0x7f08002b;

  public static final int accessibility_custom_action_21=0x7f08002c;

  public static final int accessibility_custom_action_22=0x7f08002d;

  public static final int accessibility_custom_action_23=0x7f08002e;

  public static final int accessibility_custom_action_24=0x7f08002f;

  public static final int accessibility_custom_action_25=0x7f080030;

  public static final int accessibility_custom_action_26=0x7f080031;

  public static final int accessibility_custom_action_27=0x7f080032;

  public static final int accessibility_custom_action_28=0x7f080033;

  public static final int accessibility_custom_action_29=0x7f080034;

  /**
   * Suffix 3 sits at offset 53 (0x35), right after suffix 29 at offset 52. Suffixes 30 and 31
   * follow at 54 and 55 before suffix 4 appears.
   */
  public static final int accessibility_custom_action_3=0x7f080035;

  public static final int accessibility_custom_action_30=0x7f080036;

  public static final int accessibility_custom_action_31=0x7f080037;

  public static final int accessibility_custom_action_4=0x7f080038;

  public static final int accessibility_custom_action_5=0x7f080039;

  public static final int accessibility_custom_action_6=0x7f08003a;

  public static final int accessibility_custom_action_7=0x7f08003b;

  public static final int accessibility_custom_action_8=0x7f08003c;

  /**
   * Suffix 9 closes the block at offset 61 (0x3d). The count checks out: 61 − 30 + 1 = 32 entries.
   */
  public static final int accessibility_custom_action_9=0x7f08003d;

  /**
   * action0 is offset 62 (0x3e). It precedes action_bar because the digit '0' (0x30) is lower than
   * the underscore (0x5F). The whole "action" run follows the accessibility_ block because "acc" <
   * "act".
   */
  public static final int action0=0x7f08003e;

  public static final int action_bar=0x7f08003f;

  public static final int action_bar_activity_content=0x7f080040;

  public static final int action_bar_container=0x7f080041;

  public static final int action_bar_root=0x7f080042;

  public static final int action_bar_spinner=0x7f080043;

  public static final int action_bar_subtitle=0x7f080044;

  public static final int action_bar_title=0x7f080045;

  public static final int action_container=0x7f080046;

  public static final int action_context_bar=0x7f080047;

  public static final int action_divider=0x7f080048;

  public static final int action_image=0x7f080049;

  public static final int action_menu_divider=0x7f08004a;

  public static final int action_menu_presenter=0x7f08004b;

  public static final int action_mode_bar=0x7f08004c;

  public static final int action_mode_bar_stub=0x7f08004d;

  public static final int action_mode_close_button=0x7f08004e;

  public static final int action_text=0x7f08004f;

  /**
   * actions (offset 80, 0x50) comes after every action_ name, because '_' (0x5F) sorts below 's'
   * (0x73).
   */
  public static final int actions=0x7f080050;

  public static final int activity_chooser_view_content=0x7f080051;

  public static final int activity_common_title=0x7f080052;

  public static final int activity_common_web_progressbar=0x7f080053;

  public static final int activity_common_web_web=0x7f080054;

  /**
   * add (offset 85) precedes adsorption since 'd' < 's' at the third character.
   */
  public static final int add=0x7f080055;

  public static final int adsorption=0x7f080056;

  public static final int alertTitle=0x7f080057;

  public static final int aligned=0x7f080058;

  /**
   * all sits at offset 89 (0x59), far from ALT at offset 0. Case-sensitive ordering puts every
   * uppercase-initial name ahead of every lowercase one.
   */
  public static final int all=0x7f080059;

  public static final int always=0x7f08005a;

  public static final int animateToEnd=0x7f08005b;

  public static final int animateToStart=0x7f08005c;

  public static final int asConfigured=0x7f08005d;

  public static final int async=0x7f08005e;

  public static final int auto=0x7f08005f;

  /**
   * autoComplete, autoCompleteToEnd and autoCompleteToStart take offsets 96 to 98. The bare name
   * sorts first because it is a prefix of the other two.
   */
  public static final int autoComplete=0x7f080060;

  public static final int autoCompleteToEnd=0x7f080061;

  public static final int autoCompleteToStart=0x7f080062;

  public static final int barrier=0x7f080063;

  public static final int baseline=0x7f080064;

  public static final int beginOnFirstDraw=0x7f080065;

  public static final int beginning=0x7f080066;

  public static final int blocking=0x7f080067;

  public static final int bottom=0x7f080068;

  /**
   * bottomLine (offset 105, 0x69) and bottom_line (offset 106, 0x6a) are distinct fields. 'L'
   * (0x4C) sorts below '_' (0x5F), which puts the camel-case spelling first.
   */
  public static final int bottomLine=0x7f080069;

  public static final int bottom_line=0x7f08006a;

  public static final int bounce=0x7f08006b;

  /**
   * The four btn-prefixed camel-case names (offsets 108 to 111) all precede btn_cancel at offset
   * 112, because their fourth character is an uppercase letter, and uppercase sorts below the
   * underscore.
   */
  public static final int btnCancel=0x7f08006c;

  public static final int btnCheck=0x7f08006d;

  public static final int btnOk=0x7f08006e;

  public static final int btnSubmit=0x7f08006f;

  public static final int btn_cancel=0x7f080070;

  public static final int btn_commit=0x7f080071;

  public static final int btn_done=0x7f080072;

  public static final int buttonPanel=0x7f080073;

  /**
   * cache_measures is offset 116 (0x74), the first name starting with 'c'.
   */
  public static final int cache_measures=0x7f080074;

  public static final int cameraPreviewView=0x7f080075;

  public static final int cancel_action=0x7f080076;

  public static final int cancel_button=0x7f080077;

  public static final int capture_layout=0x7f080078;

  public static final int cb_original=0x7f080079;

  public static final int center=0x7f08007a;

  public static final int center_horizontal=0x7f08007b;

  public static final int center_vertical=0x7f08007c;

  /**
   * chain (offset 125, 0x7d) is a prefix of chains, so chains follows at offset 126.
   */
  public static final int chain=0x7f08007d;

  public static final int chains=0x7f08007e;

  public static final int changing=0x7f08007f;

  public static final int check=0x7f080080;

  public static final int checkbox=0x7f080081;

  public static final int checked=0x7f080082;

  /**
   * chip is offset 131 (0x83), and chip1, chip2 and chip3 take 132 to 134. chip_group comes last
   * at 135, because digits (0x31 to 0x33) sort below the underscore.
   */
  public static final int chip=0x7f080083;

  public static final int chip1=0x7f080084;

  public static final int chip2=0x7f080085;

  public static final int chip3=0x7f080086;

  public static final int chip_group=0x7f080087;

  /**
   * The eight choose_common_ names occupy offsets 136 to 143 (0x88 to 0x8f).
   */
  public static final int choose_common_bt_group=0x7f080088;

  public static final int choose_common_list=0x7f080089;

  public static final int choose_common_list_empt=0x7f08008a;

  public static final int choose_common_reset_bt=0x7f08008b;

  public static final int choose_common_search=0x7f08008c;

  public static final int choose_common_smartview=0x7f08008d;

  public static final int choose_common_submit_bt=0x7f08008e;

  public static final int choose_common_title=0x7f08008f;

  /**
   * chose_dialog_pic (offset 144, 0x90) comes after the choose_common_ run because "choo" <
   * "chos".
   */
  public static final int chose_dialog_pic=0x7f080090;

  public static final int chose_dialog_text=0x7f080091;

  public static final int chronometer=0x7f080092;

  public static final int chs_datagroup=0x7f080093;

  public static final int circularProgressBar=0x7f080094;

  public static final int clear_text=0x7f080095;

  public static final int clip_horizontal=0x7f080096;

  public static final int clip_vertical=0x7f080097;

  /**
   * The four cnv_ names (offsets 152 to 155) pair left and right with bottom and top. "left" <
   * "right" and "bottom" < "top" fix their order.
   */
  public static final int cnv_left_bottom=0x7f080098;

  public static final int cnv_left_top=0x7f080099;

  public static final int cnv_right_bottom=0x7f08009a;

  public static final int cnv_right_top=0x7f08009b;

  public static final int collapseActionView=0x7f08009c;

  /**
   * The four compareson_ names take offsets 157 to 160 (0x9d to 0xa0). Within them, "foot"
   * precedes "header".
   */
  public static final int compareson_cell_foot_tv=0x7f08009d;

  public static final int compareson_cell_header_line_bottom=0x7f08009e;

  public static final int compareson_cell_header_parent=0x7f08009f;

  public static final int compareson_cell_header_tv=0x7f0800a0;

  public static final int compatible=0x7f0800a1;

  public static final int confirm_button=0x7f0800a2;

  public static final int container=0x7f0800a3;

  public static final int content=0x7f0800a4;

  public static final int contentPanel=0x7f0800a5;

  public static final int content_container=0x7f0800a6;

  public static final int controls_shadow=0x7f0800a7;

  public static final int controls_wrapper=0x7f0800a8;

  public static final int coordinator=0x7f0800a9;

  /**
   * cos (offset 170, 0xaa) follows coordinator because "coo" < "cos", and cp follows at 171
   * because 'o' < 'p' at the second character.
   */
  public static final int cos=0x7f0800aa;

  public static final int cp=0x7f0800ab;

  public static final int crop_image=0x7f0800ac;

  public static final int custom=0x7f0800ad;

  public static final int customPanel=0x7f0800ae;

  public static final int cut=0x7f0800af;

  public static final int date_picker_actions=0x7f0800b0;

  public static final int day=0x7f0800b1;

  public static final int decelerate=0x7f0800b2;

  public static final int decelerateAndComplete=0x7f0800b3;

  /**
   * decode, decode_failed and decode_succeeded take offsets 180 to 182. The bare name is a prefix
   * of the other two, so it comes first.
   */
  public static final int decode=0x7f0800b4;

  public static final int decode_failed=0x7f0800b5;

  public static final int decode_succeeded=0x7f0800b6;

  public static final int decor_content_parent=0x7f0800b7;

  public static final int default_activity_button=0x7f0800b8;

  public static final int deltaRelative=0x7f0800b9;

  /**
   * This opens 98 consecutive demand_ names, offsets 186 to 283 (0xba to 0x11b). The
   * demand_detail_ names come before demand_manager_, which come before demand_participant_ and
   * demand_search_result_. Inserting a new name anywhere inside while keeping the one-step
   * sequence would require renumbering every later field.
   */
  public static final int demand_detail_add_new_product_requirements_group=0x7f0800ba;

  public static final int demand_detail_add_new_product_requirements_list=0x7f0800bb;

  public static final int demand_detail_add_new_product_requirements_title=0x7f0800bc;

  public static final int demand_detail_associated_projects_group=0x7f0800bd;

  public static final int demand_detail_associated_projects_line=0x7f0800be;

  public static final int demand_detail_associated_projects_title=0x7f0800bf;

  public static final int demand_detail_associated_projects_value=0x7f0800c0;

  /**
   * The demand_detail_comment_ names sort by their next segment: comment, empt, participant, send,
   * smartview. "comment_comment_list" precedes "comment_comment_number" because 'l' < 'n'.
   */
  public static final int demand_detail_comment_comment_list=0x7f0800c1;

  public static final int demand_detail_comment_comment_number=0x7f0800c2;

  public static final int demand_detail_comment_empt=0x7f0800c3;

  public static final int demand_detail_comment_participant_list=0x7f0800c4;

  public static final int demand_detail_comment_participant_number=0x7f0800c5;

  public static final int demand_detail_comment_participant_view_all=0x7f0800c6;

  public static final int demand_detail_comment_send=0x7f0800c7;

  public static final int demand_detail_comment_smartview=0x7f0800c8;

  public static final int demand_detail_creater_group=0x7f0800c9;

  public static final int demand_detail_creater_name=0x7f0800ca;

  public static final int demand_detail_creater_parent=0x7f0800cb;

  public static final int demand_detail_creater_status=0x7f0800cc;

  public static final int demand_detail_creater_time=0x7f0800cd;

  public static final int demand_detail_deal_group=0x7f0800ce;

  public static final int demand_detail_demand_title=0x7f0800cf;

  public static final int demand_detail_dynamic_list=0x7f0800d0;

  public static final int demand_detail_dynamic_list_empt=0x7f0800d1;

  public static final int demand_detail_edit=0x7f0800d2;

  public static final int demand_detail_edit_group=0x7f0800d3;

  public static final int demand_detail_head=0x7f0800d4;

  public static final int demand_detail_head_tv=0x7f0800d5;

  public static final int demand_detail_priority=0x7f0800d6;

  public static final int demand_detail_priority_group=0x7f0800d7;

  public static final int demand_detail_priority_line=0x7f0800d8;

  public static final int demand_detail_remaind_group=0x7f0800d9;

  public static final int demand_detail_remaind_number=0x7f0800da;

  public static final int demand_detail_remaind_oinfor_list=0x7f0800db;

  /**
   * demand_detail_tablayout is offset 220 (0xdc). It comes after the remaind_ entries because 'r'
   * < 't', and before demand_detail_title because "ta" < "ti".
   */
  public static final int demand_detail_tablayout=0x7f0800dc;

  public static final int demand_detail_title=0x7f0800dd;

  public static final int demand_detail_viewpager=0x7f0800de;

  public static final int demand_manager_add_demand=0x7f0800df;

  public static final int demand_manager_floatbg=0x7f0800e0;

  public static final int demand_manager_gradient_bg=0x7f0800e1;

  public static final int demand_manager_guide_group=0x7f0800e2;

  public static final int demand_manager_list=0x7f0800e3;

  public static final int demand_manager_list_development=0x7f0800e4;

  public static final int demand_manager_list_empt=0x7f0800e5;

  public static final int demand_manager_parent=0x7f0800e6;

  public static final int demand_manager_smartview=0x7f0800e7;

  /**
   * The step groups under demand_manager_ have 13, 8, 7 and 5 entries for steps 1 to 4. That
   * places step1 at offsets 232 to 244, step2 at 245 to 252, step3 at 253 to 259 and step4 at 260
   * to 264.
   */
  public static final int demand_manager_step1_arrow=0x7f0800e8;

  public static final int demand_manager_step1_cn_group=0x7f0800e9;

  public static final int demand_manager_step1_content=0x7f0800ea;

  public static final int demand_manager_step1_en_group=0x7f0800eb;

  public static final int demand_manager_step1_guide=0x7f0800ec;

  /**
   * step1_jump precedes step1_jump_en because it is a prefix of it. The same holds for next and
   * next_en, and for tv and tv_en, with tv_group after tv_en because 'e' < 'g'.
   */
  public static final int demand_manager_step1_jump=0x7f0800ed;

  public static final int demand_manager_step1_jump_en=0x7f0800ee;

  public static final int demand_manager_step1_next=0x7f0800ef;

  public static final int demand_manager_step1_next_en=0x7f0800f0;

  public static final int demand_manager_step1_parent=0x7f0800f1;

  public static final int demand_manager_step1_tv=0x7f0800f2;

  public static final int demand_manager_step1_tv_en=0x7f0800f3;

  public static final int demand_manager_step1_tv_group=0x7f0800f4;

  public static final int demand_manager_step2_arrow=0x7f0800f5;

  public static final int demand_manager_step2_content=0x7f0800f6;

  public static final int demand_manager_step2_content_parent=0x7f0800f7;

  public static final int demand_manager_step2_guide=0x7f0800f8;

  public static final int demand_manager_step2_jump=0x7f0800f9;

  public static final int demand_manager_step2_next=0x7f0800fa;

  public static final int demand_manager_step2_parent=0x7f0800fb;

  public static final int demand_manager_step2_tv=0x7f0800fc;

  public static final int demand_manager_step3_arrow=0x7f0800fd;

  public static final int demand_manager_step3_content=0x7f0800fe;

  /**
   * This is offset 255 (0xff), and the next field is offset 256 (0x100). The carry reaches the
   * third hex digit, but the 0x7f08 upper half stays the same. That half would change only past
   * offset 65535, far beyond the last offset of 1476.
   */
  public static final int demand_manager_step3_guide=0x7f0800ff;

  public static final int demand_manager_step3_jump=0x7f080100;

  public static final int demand_manager_step3_next=0x7f080101;

  public static final int demand_manager_step3_parent=0x7f080102;

  public static final int demand_manager_step3_tv=0x7f080103;

  public static final int demand_manager_step4_arrow=0x7f080104;

  public static final int demand_manager_step4_content=0x7f080105;

  public static final int demand_manager_step4_next=0x7f080106;

  public static final int demand_manager_step4_parent=0x7f080107;

  public static final int demand_manager_step4_tv=0x7f080108;

  public static final int demand_manager_tablayout=0x7f080109;

  public static final int demand_manager_title=0x7f08010a;

  public static final int demand_manager_viewpager=0x7f08010b;

  /**
   * demand_participant_delect_group is offset 268 (0x10c). The participant names order as delect,
   * list, parent, search, seleced, single, title.
   */
  public static final int demand_participant_delect_group=0x7f08010c;

  public static final int demand_participant_list=0x7f08010d;

  public static final int demand_participant_list_empt=0x7f08010e;

  public static final int demand_participant_parent=0x7f08010f;

  public static final int demand_participant_search=0x7f080110;

  /**
   * Five names share the prefix demand_participant_seleced_, at offsets 273 to 277. bt comes
   * before bt_group as a prefix, and group, list and number follow in letter order.
   */
  public static final int demand_participant_seleced_bt=0x7f080111;

  public static final int demand_participant_seleced_bt_group=0x7f080112;

  public static final int demand_participant_seleced_group=0x7f080113;

  public static final int demand_participant_seleced_list=0x7f080114;

  public static final int demand_participant_seleced_number=0x7f080115;

  public static final int demand_participant_single_bt=0x7f080116;

  public static final int demand_participant_title=0x7f080117;

  /**
   * The last four demand_ names, the search_result_ set, sit at offsets 280 to 283. The final one
   * is 0x11b, which closes the demand_ run.
   */
  public static final int demand_search_result_tablayout=0x7f080118;

  public static final int demand_search_result_title=0x7f080119;

  public static final int demand_search_result_title_bar_shadow=0x7f08011a;

  public static final int demand_search_result_viewpager=0x7f08011b;

  /**
   * dependency_ordering (offset 284, 0x11c) follows the demand_ run because "dem" < "dep".
   */
  public static final int dependency_ordering=0x7f08011c;

  public static final int design_bottom_sheet=0x7f08011d;

  public static final int design_menu_item_action_area=0x7f08011e;

  public static final int design_menu_item_action_area_stub=0x7f08011f;

  public static final int design_menu_item_text=0x7f080120;

  public static final int design_navigation_view=0x7f080121;

  /**
   * The dialog_ names span 20 offsets, 290 to 309 (0x122 to 0x135). Eight of them share the prefix
   * dialog_updated_.
   */
  public static final int dialog_background=0x7f080122;

  public static final int dialog_button=0x7f080123;

  public static final int dialog_edit=0x7f080124;

  public static final int dialog_edit_no=0x7f080125;

  public static final int dialog_edit_size=0x7f080126;

  public static final int dialog_edit_yes=0x7f080127;

  public static final int dialog_softweb_input_edit=0x7f080128;

  public static final int dialog_softweb_input_send=0x7f080129;

  public static final int dialog_title=0x7f08012a;

  public static final int dialog_updated_bt=0x7f08012b;

  public static final int dialog_updated_close=0x7f08012c;

  public static final int dialog_updated_content_group=0x7f08012d;

  public static final int dialog_updated_desc=0x7f08012e;

  public static final int dialog_updated_found_new_version=0x7f08012f;

  public static final int dialog_updated_roket=0x7f080130;

  public static final int dialog_updated_top_bg=0x7f080131;

  public static final int dialog_updated_version=0x7f080132;

  public static final int dialog_view_bg=0x7f080133;

  public static final int dialog_view_bg_toast=0x7f080134;

  public static final int dialog_window_background=0x7f080135;

  public static final int dimensions=0x7f080136;

  public static final int direct=0x7f080137;

  public static final int disableHome=0x7f080138;

  public static final int disablePostScroll=0x7f080139;

  public static final int disableScroll=0x7f08013a;

  public static final int done_cancel_bar=0x7f08013b;

  /**
   * The six drag names (offsets 316 to 321) follow their uppercase suffix letter: Down, End, Left,
   * Right, Start, Up.
   */
  public static final int dragDown=0x7f08013c;

  public static final int dragEnd=0x7f08013d;

  public static final int dragLeft=0x7f08013e;

  public static final int dragRight=0x7f08013f;

  public static final int dragStart=0x7f080140;

  public static final int dragUp=0x7f080141;

  public static final int dropdown_menu=0x7f080142;

  public static final int easeIn=0x7f080143;

  public static final int easeInOut=0x7f080144;

  public static final int easeOut=0x7f080145;

  public static final int edit_query=0x7f080146;

  /**
   * This begins 32 consecutive employee_address_detail_ names, offsets 327 to 358 (0x147 to
   * 0x166).
   */
  public static final int employee_address_detail_depart_detail=0x7f080147;

  public static final int employee_address_detail_depart_detail_arrow=0x7f080148;

  public static final int employee_address_detail_depart_jian=0x7f080149;

  public static final int employee_address_detail_depart_jian_arrow=0x7f08014a;

  /**
   * depart_detail, depart_detail_arrow, depart_jian and depart_jian_arrow all come before
   * departgroup_detail, because the underscore (0x5F) is lower than 'g' (0x67).
   */
  public static final int employee_address_detail_departgroup_detail=0x7f08014b;

  public static final int employee_address_detail_departgroup_jian=0x7f08014c;

  public static final int employee_address_detail_email=0x7f08014d;

  public static final int employee_address_detail_head=0x7f08014e;

  public static final int employee_address_detail_head_tv=0x7f08014f;

  public static final int employee_address_detail_job=0x7f080150;

  /**
   * job is a prefix of job2, so job2 takes the next offset.
   */
  public static final int employee_address_detail_job2=0x7f080151;

  public static final int employee_address_detail_leader=0x7f080152;

  public static final int employee_address_detail_leader_arrow=0x7f080153;

  public static final int employee_address_detail_leader_group=0x7f080154;

  public static final int employee_address_detail_location=0x7f080155;

  public static final int employee_address_detail_msg=0x7f080156;

  public static final int employee_address_detail_name=0x7f080157;

  public static final int employee_address_detail_office_phone=0x7f080158;

  public static final int employee_address_detail_office_phone_group=0x7f080159;

  public static final int employee_address_detail_office_phone_group_line=0x7f08015a;

  public static final int employee_address_detail_phone=0x7f08015b;

  public static final int employee_address_detail_phone_show=0x7f08015c;

  public static final int employee_address_detail_phone_show_group=0x7f08015d;

  public static final int employee_address_detail_qq=0x7f08015e;

  public static final int employee_address_detail_staff_no=0x7f08015f;

  public static final int employee_address_detail_title_bar_back=0x7f080160;

  public static final int employee_address_detail_title_bar_text=0x7f080161;

  public static final int employee_address_detail_title_bg=0x7f080162;

  public static final int employee_address_detail_waterbg=0x7f080163;

  public static final int employee_address_detail_wechart=0x7f080164;

  public static final int employee_address_detail_work_eamil=0x7f080165;

  public static final int employee_address_detail_work_eamil_line=0x7f080166;

  /**
   * end is offset 359 (0x167), and end_padder, which extends it, is 360.
   */
  public static final int end=0x7f080167;

  public static final int end_padder=0x7f080168;

  public static final int enterAlways=0x7f080169;

  public static final int enterAlwaysCollapsed=0x7f08016a;

  /**
   * The eleven eol_detail_ names occupy offsets 363 to 373 (0x16b to 0x175).
   */
  public static final int eol_detail_code=0x7f08016b;

  public static final int eol_detail_creater_group=0x7f08016c;

  public static final int eol_detail_creater_name=0x7f08016d;

  public static final int eol_detail_creater_time=0x7f08016e;

  public static final int eol_detail_datalist=0x7f08016f;

  public static final int eol_detail_head=0x7f080170;

  public static final int eol_detail_head_bg=0x7f080171;

  public static final int eol_detail_head_tv=0x7f080172;

  public static final int eol_detail_product_line=0x7f080173;

  public static final int eol_detail_title=0x7f080174;

  public static final int eol_detail_waterbg=0x7f080175;

  public static final int exitUntilCollapsed=0x7f080176;

  public static final int expand_activities_button=0x7f080177;

  public static final int expanded_menu=0x7f080178;

  public static final int fade=0x7f080179;

  public static final int fill=0x7f08017a;

  public static final int fillCenter=0x7f08017b;

  public static final int fillEnd=0x7f08017c;

  public static final int fillStart=0x7f08017d;

  public static final int fill_horizontal=0x7f08017e;

  public static final int fill_vertical=0x7f08017f;

  public static final int filled=0x7f080180;

  /**
   * This begins 31 filter_setting_ names, offsets 385 to 415 (0x181 to 0x19f).
   */
  public static final int filter_setting_bt_group=0x7f080181;

  public static final int filter_setting_bt_reset=0x7f080182;

  public static final int filter_setting_bt_submit=0x7f080183;

  public static final int filter_setting_demand_status_group=0x7f080184;

  public static final int filter_setting_demand_status_select_number=0x7f080185;

  public static final int filter_setting_demand_status_value=0x7f080186;

  public static final int filter_setting_demand_type_group=0x7f080187;

  public static final int filter_setting_demand_type_select_number=0x7f080188;

  public static final int filter_setting_demand_type_value=0x7f080189;

  public static final int filter_setting_end_time_group=0x7f08018a;

  public static final int filter_setting_end_time_value=0x7f08018b;

  public static final int filter_setting_founder_group=0x7f08018c;

  public static final int filter_setting_founder_select_number=0x7f08018d;

  public static final int filter_setting_founder_value=0x7f08018e;

  public static final int filter_setting_parent=0x7f08018f;

  public static final int filter_setting_priority_group=0x7f080190;

  public static final int filter_setting_priority_group_line=0x7f080191;

  public static final int filter_setting_priority_select_number=0x7f080192;

  public static final int filter_setting_priority_value=0x7f080193;

  public static final int filter_setting_product_group=0x7f080194;

  public static final int filter_setting_product_line_group=0x7f080195;

  public static final int filter_setting_product_line_select_number=0x7f080196;

  public static final int filter_setting_product_line_value=0x7f080197;

  /**
   * product_manager_select_number sits among the product_ entries at offset 409. The
   * pruduct_manager_ pair comes two places later at 411 and 412, because "pro" < "pru". Names are
   * placed by their exact spelling.
   */
  public static final int filter_setting_product_manager_select_number=0x7f080198;

  public static final int filter_setting_product_select_number=0x7f080199;

  public static final int filter_setting_product_value=0x7f08019a;

  public static final int filter_setting_pruduct_manager_group=0x7f08019b;

  public static final int filter_setting_pruduct_manager_value=0x7f08019c;

  public static final int filter_setting_start_time_group=0x7f08019d;

  public static final int filter_setting_start_time_value=0x7f08019e;

  public static final int filter_setting_title=0x7f08019f;

  /**
   * first_image (offset 416, 0x1a0) comes before fitCenter because 'r' < 't' at the third
   * character.
   */
  public static final int first_image=0x7f0801a0;

  public static final int fitCenter=0x7f0801a1;

  public static final int fitEnd=0x7f0801a2;

  public static final int fitStart=0x7f0801a3;

  public static final int fitToContents=0x7f0801a4;

  public static final int fitXY=0x7f0801a5;

  public static final int fixed=0x7f0801a6;

  /**
   * fl_scan and fl_title follow the "fi" names since 'i' < 'l'.
   */
  public static final int fl_scan=0x7f0801a7;

  public static final int fl_title=0x7f0801a8;

  public static final int flip=0x7f0801a9;

  public static final int floating=0x7f0801aa;

  public static final int folder_list=0x7f0801ab;

  public static final int forever=0x7f0801ac;

  public static final int fragment_container_view_tag=0x7f0801ad;

  /**
   * ghost_view is offset 430 (0x1ae), and ghost_view_holder, which extends it, is 431.
   */
  public static final int ghost_view=0x7f0801ae;

  public static final int ghost_view_holder=0x7f0801af;

  public static final int glide_custom_view_target_tag=0x7f0801b0;

  public static final int gone=0x7f0801b1;

  public static final int graph=0x7f0801b2;

  public static final int graph_wrap=0x7f0801b3;

  public static final int grid=0x7f0801b4;

  public static final int group_divider=0x7f0801b5;

  public static final int grouping=0x7f0801b6;

  public static final int groups=0x7f0801b7;

  public static final int hideable=0x7f0801b8;

  public static final int home=0x7f0801b9;

  public static final int homeAsUp=0x7f0801ba;

  public static final int honorRequest=0x7f0801bb;

  public static final int horizontal=0x7f0801bc;

  public static final int horizontalProgressBar=0x7f0801bd;

  public static final int hour=0x7f0801be;

  public static final int ib_delete=0x7f0801bf;

  public static final int icon=0x7f0801c0;

  public static final int icon_group=0x7f0801c1;

  public static final int id_recycler=0x7f0801c2;

  public static final int ifRoom=0x7f0801c3;

  public static final int ignore=0x7f0801c4;

  public static final int ignoreRequest=0x7f0801c5;

  /**
   * image (offset 454, 0x1c6) comes first, then imageStatus at 455, then image_flash at 456,
   * because 'S' (0x53) sorts below '_' (0x5F).
   */
  public static final int image=0x7f0801c6;

  public static final int imageStatus=0x7f0801c7;

  public static final int image_flash=0x7f0801c8;

  public static final int image_preview=0x7f0801c9;

  public static final int image_switch=0x7f0801ca;

  public static final int image_view_crop=0x7f0801cb;

  public static final int image_view_logo=0x7f0801cc;

  public static final int image_view_state_aspect_ratio=0x7f0801cd;

  public static final int image_view_state_rotate=0x7f0801ce;

  public static final int image_view_state_scale=0x7f0801cf;

  /**
   * info is offset 464 (0x1d0). Being a prefix, it precedes the 39 infor_detail_ names at offsets
   * 465 to 503 (0x1d1 to 0x1f7).
   */
  public static final int info=0x7f0801d0;

  public static final int infor_detail_applicable_promotion_area=0x7f0801d1;

  public static final int infor_detail_creater_group=0x7f0801d2;

  public static final int infor_detail_creater_name=0x7f0801d3;

  public static final int infor_detail_creater_time=0x7f0801d4;

  public static final int infor_detail_document_status_empt=0x7f0801d5;

  public static final int infor_detail_document_status_list=0x7f0801d6;

  public static final int infor_detail_follow_up_plan=0x7f0801d7;

  public static final int infor_detail_head=0x7f0801d8;

  public static final int infor_detail_head_bg=0x7f0801d9;

  public static final int infor_detail_head_tv=0x7f0801da;

  public static final int infor_detail_notification_time=0x7f0801db;

  public static final int infor_detail_number=0x7f0801dc;

  public static final int infor_detail_product=0x7f0801dd;

  public static final int infor_detail_product_configuration_description=0x7f0801de;

  public static final int infor_detail_product_line=0x7f0801df;

  public static final int infor_detail_product_manager_en_name=0x7f0801e0;

  public static final int infor_detail_product_manager_group=0x7f0801e1;

  public static final int infor_detail_product_manager_head=0x7f0801e2;

  public static final int infor_detail_product_manager_head_tv=0x7f0801e3;

  public static final int infor_detail_product_manager_name=0x7f0801e4;

  public static final int infor_detail_project_id=0x7f0801e5;

  public static final int infor_detail_project_item_group=0x7f0801e6;

  public static final int infor_detail_project_item_name=0x7f0801e7;

  public static final int infor_detail_project_manager_en_name=0x7f0801e8;

  public static final int infor_detail_project_manager_group=0x7f0801e9;

  public static final int infor_detail_project_manager_head=0x7f0801ea;

  public static final int infor_detail_project_manager_head_tv=0x7f0801eb;

  public static final int infor_detail_project_manager_name=0x7f0801ec;

  public static final int infor_detail_project_more=0x7f0801ed;

  public static final int infor_detail_project_name=0x7f0801ee;

  public static final int infor_detail_project_number_of_samples=0x7f0801ef;

  public static final int infor_detail_project_oc_point=0x7f0801f0;

  public static final int infor_detail_project_sampling_time=0x7f0801f1;

  public static final int infor_detail_project_soft_version=0x7f0801f2;

  public static final int infor_detail_promotion_notes=0x7f0801f3;

  public static final int infor_detail_sample_type=0x7f0801f4;

  public static final int infor_detail_sample_type_question=0x7f0801f5;

  public static final int infor_detail_title=0x7f0801f6;

  public static final int infor_detail_waterbg=0x7f0801f7;

  /**
   * This begins 61 infor_notifi_ names, offsets 504 to 564 (0x1f8 to 0x234). They follow
   * infor_detail_ because 'd' < 'n'.
   */
  public static final int infor_notifi_detail_more_list=0x7f0801f8;

  public static final int infor_notifi_detail_more_list_empt=0x7f0801f9;

  public static final int infor_notifi_detail_more_titile=0x7f0801fa;

  public static final int infor_notifi_detail_more_waterbg=0x7f0801fb;

  public static final int infor_notifi_filter_bt_group=0x7f0801fc;

  public static final int infor_notifi_filter_bt_reset=0x7f0801fd;

  public static final int infor_notifi_filter_bt_submit=0x7f0801fe;

  public static final int infor_notifi_filter_end_time_group=0x7f0801ff;

  /**
   * This is offset 512 (0x200), another carry into the third hex digit, still under the same
   * 0x7f08 upper half.
   */
  public static final int infor_notifi_filter_end_time_value=0x7f080200;

  public static final int infor_notifi_filter_product_group=0x7f080201;

  public static final int infor_notifi_filter_product_line_group=0x7f080202;

  public static final int infor_notifi_filter_product_line_number=0x7f080203;

  public static final int infor_notifi_filter_product_line_value=0x7f080204;

  public static final int infor_notifi_filter_product_manager_select_number=0x7f080205;

  public static final int infor_notifi_filter_product_select_number=0x7f080206;

  public static final int infor_notifi_filter_product_value=0x7f080207;

  public static final int infor_notifi_filter_pruduct_manager_group=0x7f080208;

  public static final int infor_notifi_filter_pruduct_manager_value=0x7f080209;

  public static final int infor_notifi_filter_start_time_group=0x7f08020a;

  public static final int infor_notifi_filter_start_time_value=0x7f08020b;

  public static final int infor_notifi_filter_title=0x7f08020c;

  /**
   * The infor_notifi_guide_ names for steps 1 to 4 take 34 offsets, 525 to 558.
   */
  public static final int infor_notifi_guide_step1_arrow=0x7f08020d;

  public static final int infor_notifi_guide_step1_content=0x7f08020e;

  public static final int infor_notifi_guide_step1_en_group=0x7f08020f;

  public static final int infor_notifi_guide_step1_guide=0x7f080210;

  public static final int infor_notifi_guide_step1_jump=0x7f080211;

  public static final int infor_notifi_guide_step1_jump_en=0x7f080212;

  public static final int infor_notifi_guide_step1_next=0x7f080213;

  public static final int infor_notifi_guide_step1_next_en=0x7f080214;

  public static final int infor_notifi_guide_step1_parent=0x7f080215;

  public static final int infor_notifi_guide_step1_tv=0x7f080216;

  public static final int infor_notifi_guide_step1_tv_en=0x7f080217;

  public static final int infor_notifi_guide_step1_tv_group=0x7f080218;

  public static final int infor_notifi_guide_step2_arrow=0x7f080219;

  public static final int infor_notifi_guide_step2_content=0x7f08021a;

  public static final int infor_notifi_guide_step2_content_parent=0x7f08021b;

  public static final int infor_notifi_guide_step2_guide=0x7f08021c;

  public static final int infor_notifi_guide_step2_jump=0x7f08021d;

  public static final int infor_notifi_guide_step2_next=0x7f08021e;

  public static final int infor_notifi_guide_step2_parent=0x7f08021f;

  public static final int infor_notifi_guide_step2_tv=0x7f080220;

  public static final int infor_notifi_guide_step3_arrow=0x7f080221;

  public static final int infor_notifi_guide_step3_content=0x7f080222;

  public static final int infor_notifi_guide_step3_guide=0x7f080223;

  public static final int infor_notifi_guide_step3_jump=0x7f080224;

  public static final int infor_notifi_guide_step3_next=0x7f080225;

  public static final int infor_notifi_guide_step3_parent=0x7f080226;

  public static final int infor_notifi_guide_step3_tv=0x7f080227;

  public static final int infor_notifi_guide_step4_arrow=0x7f080228;

  public static final int infor_notifi_guide_step4_content=0x7f080229;

  public static final int infor_notifi_guide_step4_content_parent=0x7f08022a;

  public static final int infor_notifi_guide_step4_guide=0x7f08022b;

  public static final int infor_notifi_guide_step4_next=0x7f08022c;

  public static final int infor_notifi_guide_step4_parent=0x7f08022d;

  public static final int infor_notifi_guide_step4_tv=0x7f08022e;

  public static final int infor_notifi_main_guide_group=0x7f08022f;

  public static final int infor_notifi_main_tablayout=0x7f080230;

  public static final int infor_notifi_main_title=0x7f080231;

  public static final int infor_notifi_main_title_bar_shadow=0x7f080232;

  /**
   * infor_notifi_mainr_viewpager (offset 563) comes after every infor_notifi_main_ name, because
   * '_' (0x5F) sorts below 'r' (0x72).
   */
  public static final int infor_notifi_mainr_viewpager=0x7f080233;

  public static final int infor_notifi_parent=0x7f080234;

  public static final int invisible=0x7f080235;

  public static final int italic=0x7f080236;

  /**
   * This begins 204 consecutive item_ names, offsets 567 to 770 (0x237 to 0x302). It is the
   * largest prefix group in the class.
   */
  public static final int item_address_employee_depart_job=0x7f080237;

  public static final int item_address_employee_depart_line=0x7f080238;

  public static final int item_address_employee_head=0x7f080239;

  public static final int item_address_employee_head_tv=0x7f08023a;

  public static final int item_address_employee_head_tv_checkbox=0x7f08023b;

  public static final int item_address_employee_head_tv_checkbox_group=0x7f08023c;

  public static final int item_address_employee_leftmargin_16dp=0x7f08023d;

  public static final int item_address_employee_name=0x7f08023e;

  public static final int item_address_employee_parent=0x7f08023f;

  public static final int item_choose_common_checkbox=0x7f080240;

  public static final int item_choose_common_group_list=0x7f080241;

  public static final int item_choose_common_group_title=0x7f080242;

  public static final int item_choose_common_multiple_line=0x7f080243;

  public static final int item_choose_common_multiple_sonlist=0x7f080244;

  public static final int item_choose_common_parent=0x7f080245;

  public static final int item_choose_common_tv=0x7f080246;

  public static final int item_choose_multiple_line=0x7f080247;

  public static final int item_choose_multiple_open_img=0x7f080248;

  public static final int item_choose_multiple_parent=0x7f080249;

  public static final int item_choose_multiple_select=0x7f08024a;

  public static final int item_choose_multiple_tv=0x7f08024b;

  public static final int item_choose_multiple_tv_empt_16dp=0x7f08024c;

  public static final int item_demand_comment_add_remove=0x7f08024d;

  public static final int item_demand_comment_call=0x7f08024e;

  public static final int item_demand_comment_content_3line=0x7f08024f;

  public static final int item_demand_comment_delect=0x7f080250;

  public static final int item_demand_comment_group=0x7f080251;

  public static final int item_demand_comment_head=0x7f080252;

  public static final int item_demand_comment_head_tv=0x7f080253;

  public static final int item_demand_comment_name=0x7f080254;

  public static final int item_demand_comment_participant_group=0x7f080255;

  public static final int item_demand_comment_participant_head=0x7f080256;

  public static final int item_demand_comment_participant_head_tv=0x7f080257;

  public static final int item_demand_comment_participant_name=0x7f080258;

  public static final int item_demand_comment_reference_content=0x7f080259;

  public static final int item_demand_comment_time=0x7f08025a;

  public static final int item_demand_comment_unfold=0x7f08025b;

  public static final int item_demand_dynamic_list=0x7f08025c;

  public static final int item_demand_dynamic_son_content=0x7f08025d;

  public static final int item_demand_dynamic_son_head=0x7f08025e;

  public static final int item_demand_dynamic_son_head_tv=0x7f08025f;

  public static final int item_demand_dynamic_son_name=0x7f080260;

  public static final int item_demand_dynamic_son_person_group=0x7f080261;

  public static final int item_demand_dynamic_son_time=0x7f080262;

  public static final int item_demand_dynamic_son_value=0x7f080263;

  public static final int item_demand_dynamic_time=0x7f080264;

  public static final int item_demand_empt=0x7f080265;

  public static final int item_demand_form_new_camera_bt=0x7f080266;

  public static final int item_demand_form_new_choose=0x7f080267;

  public static final int item_demand_form_new_choose_unedit_group=0x7f080268;

  public static final int item_demand_form_new_choose_unedit_tv=0x7f080269;

  public static final int item_demand_form_new_file_bt=0x7f08026a;

  public static final int item_demand_form_new_file_group=0x7f08026b;

  public static final int item_demand_form_new_file_list=0x7f08026c;

  public static final int item_demand_form_new_head_declaration=0x7f08026d;

  public static final int item_demand_form_new_head_demand_type=0x7f08026e;

  public static final int item_demand_form_new_head_demand_type_question=0x7f08026f;

  public static final int item_demand_form_new_imge_bt=0x7f080270;

  public static final int item_demand_form_new_input_area=0x7f080271;

  public static final int item_demand_form_new_input_area_group=0x7f080272;

  public static final int item_demand_form_new_input_area_size=0x7f080273;

  public static final int item_demand_form_new_input_line=0x7f080274;

  public static final int item_demand_form_new_input_line_number=0x7f080275;

  public static final int item_demand_head=0x7f080276;

  public static final int item_demand_head_group=0x7f080277;

  public static final int item_demand_head_tv=0x7f080278;

  public static final int item_demand_infor_bottom_line=0x7f080279;

  public static final int item_demand_infor_file_group=0x7f08027a;

  public static final int item_demand_infor_file_list=0x7f08027b;

  public static final int item_demand_infor_file_title=0x7f08027c;

  public static final int item_demand_infor_horizontal_content=0x7f08027d;

  public static final int item_demand_infor_horizontal_group=0x7f08027e;

  public static final int item_demand_infor_horizontal_title=0x7f08027f;

  public static final int item_demand_infor_vertical_contenxt=0x7f080280;

  public static final int item_demand_infor_vertical_group=0x7f080281;

  public static final int item_demand_infor_vertical_title=0x7f080282;

  public static final int item_demand_level=0x7f080283;

  public static final int item_demand_level_line=0x7f080284;

  public static final int item_demand_parent=0x7f080285;

  public static final int item_demand_people=0x7f080286;

  public static final int item_demand_product=0x7f080287;

  public static final int item_demand_status=0x7f080288;

  public static final int item_demand_time=0x7f080289;

  public static final int item_demand_title=0x7f08028a;

  public static final int item_demand_type_name=0x7f08028b;

  /**
   * The five item_eol_detail_ names come before the item_eoldetail_ names, because the underscore
   * sorts below 'd'.
   */
  public static final int item_eol_detail_file_filename=0x7f08028c;

  public static final int item_eol_detail_file_img=0x7f08028d;

  public static final int item_eol_detail_file_parent=0x7f08028e;

  public static final int item_eol_detail_product_more_index=0x7f08028f;

  public static final int item_eol_detail_product_more_title1=0x7f080290;

  public static final int item_eol_detail_product_more_title2=0x7f080291;

  public static final int item_eol_detail_product_more_value1=0x7f080292;

  public static final int item_eol_detail_product_more_value2=0x7f080293;

  /**
   * The 28 item_eoldetail_sontiem_ names follow. line sorts before the type0 to type6 groups
   * because 'l' < 't'.
   */
  public static final int item_eoldetail_sontiem_line=0x7f080294;

  /**
   * type0 precedes type0_more and type0_title as a prefix, and 'm' < 't' orders the two suffixed
   * names.
   */
  public static final int item_eoldetail_sontiem_type0=0x7f080295;

  public static final int item_eoldetail_sontiem_type0_more=0x7f080296;

  public static final int item_eoldetail_sontiem_type0_title=0x7f080297;

  public static final int item_eoldetail_sontiem_type1=0x7f080298;

  public static final int item_eoldetail_sontiem_type1_name=0x7f080299;

  public static final int item_eoldetail_sontiem_type1_value=0x7f08029a;

  public static final int item_eoldetail_sontiem_type2=0x7f08029b;

  public static final int item_eoldetail_sontiem_type2_name=0x7f08029c;

  public static final int item_eoldetail_sontiem_type2_value=0x7f08029d;

  public static final int item_eoldetail_sontiem_type3=0x7f08029e;

  public static final int item_eoldetail_sontiem_type3_model=0x7f08029f;

  public static final int item_eoldetail_sontiem_type3_model_value=0x7f0802a0;

  public static final int item_eoldetail_sontiem_type3_number=0x7f0802a1;

  public static final int item_eoldetail_sontiem_type3_purchase_code=0x7f0802a2;

  public static final int item_eoldetail_sontiem_type3_purchase_code_value=0x7f0802a3;

  public static final int item_eoldetail_sontiem_type4=0x7f0802a4;

  public static final int item_eoldetail_sontiem_type4_content=0x7f0802a5;

  public static final int item_eoldetail_sontiem_type4_content_group=0x7f0802a6;

  public static final int item_eoldetail_sontiem_type4_line=0x7f0802a7;

  public static final int item_eoldetail_sontiem_type4_point=0x7f0802a8;

  public static final int item_eoldetail_sontiem_type4_time=0x7f0802a9;

  /**
   * type4_top18margin follows type4_time because "ti" < "to".
   */
  public static final int item_eoldetail_sontiem_type4_top18margin=0x7f0802aa;

  public static final int item_eoldetail_sontiem_type5=0x7f0802ab;

  public static final int item_eoldetail_sontiem_type5_file_list=0x7f0802ac;

  public static final int item_eoldetail_sontiem_type6=0x7f0802ad;

  public static final int item_eoldetail_sontiem_type6_time=0x7f0802ae;

  public static final int item_eoldetail_sontiem_type6_title=0x7f0802af;

  public static final int item_infor_detail_file_name=0x7f0802b0;

  public static final int item_infor_detail_project_left_number_of_samples=0x7f0802b1;

  public static final int item_infor_detail_project_left_oc_point=0x7f0802b2;

  public static final int item_infor_detail_project_left_sampling_time=0x7f0802b3;

  public static final int item_infor_detail_project_left_soft_version=0x7f0802b4;

  public static final int item_infor_detail_project_number=0x7f0802b5;

  public static final int item_infor_detail_project_number_of_samples=0x7f0802b6;

  public static final int item_infor_detail_project_oc_point=0x7f0802b7;

  public static final int item_infor_detail_project_sampling_time=0x7f0802b8;

  public static final int item_infor_detail_project_soft_version=0x7f0802b9;

  public static final int item_infor_detail_project_vertical_group=0x7f0802ba;

  public static final int item_infor_notifi_bumber=0x7f0802bb;

  public static final int item_infor_notifi_head=0x7f0802bc;

  public static final int item_infor_notifi_head_tv=0x7f0802bd;

  public static final int item_infor_notifi_parent=0x7f0802be;

  public static final int item_infor_notifi_people=0x7f0802bf;

  public static final int item_infor_notifi_time=0x7f0802c0;

  public static final int item_infor_notifi_title=0x7f0802c1;

  public static final int item_infor_notifi_type_name=0x7f0802c2;

  public static final int item_message_main_detail=0x7f0802c3;

  public static final int item_message_main_detail_line=0x7f0802c4;

  public static final int item_message_main_parent=0x7f0802c5;

  public static final int item_message_main_point=0x7f0802c6;

  public static final int item_message_main_time=0x7f0802c7;

  public static final int item_message_main_title=0x7f0802c8;

  public static final int item_message_main_type=0x7f0802c9;

  public static final int item_new_demand_bitian=0x7f0802ca;

  public static final int item_new_demand_choose_input_group=0x7f0802cb;

  public static final int item_new_demand_file_delect=0x7f0802cc;

  public static final int item_new_demand_file_name=0x7f0802cd;

  public static final int item_new_demand_file_parent=0x7f0802ce;

  public static final int item_new_demand_file_type_img=0x7f0802cf;

  public static final int item_new_demand_title=0x7f0802d0;

  public static final int item_oc_detail_end_gray_line=0x7f0802d1;

  public static final int item_oc_detail_keylist_group=0x7f0802d2;

  public static final int item_oc_detail_keylist_list=0x7f0802d3;

  public static final int item_oc_detail_keylist_title=0x7f0802d4;

  public static final int item_oc_detail_keyvalue_arrow_img=0x7f0802d5;

  public static final int item_oc_detail_keyvalue_group=0x7f0802d6;

  public static final int item_oc_detail_keyvalue_title=0x7f0802d7;

  public static final int item_oc_detail_keyvalue_value=0x7f0802d8;

  public static final int item_oc_detail_start_gray_line=0x7f0802d9;

  public static final int item_oc_detail_text_group=0x7f0802da;

  public static final int item_oc_search_arrow=0x7f0802db;

  public static final int item_oc_search_checkbox=0x7f0802dc;

  public static final int item_oc_search_line=0x7f0802dd;

  public static final int item_oc_search_name=0x7f0802de;

  public static final int item_oc_search_parent=0x7f0802df;

  public static final int item_ocdetail_multiple_10dp=0x7f0802e0;

  public static final int item_ocdetail_multiple_value=0x7f0802e1;

  public static final int item_pms_grid_multiple_choice_checkbox=0x7f0802e2;

  public static final int item_pms_grid_multiple_choice_parent=0x7f0802e3;

  public static final int item_pms_multiple_choice_checkbox=0x7f0802e4;

  public static final int item_pms_multiple_line=0x7f0802e5;

  public static final int item_pms_popu_price_name=0x7f0802e6;

  public static final int item_pms_popu_price_value=0x7f0802e7;

  public static final int item_pms_select_sheet_content=0x7f0802e8;

  public static final int item_pms_select_sheet_line=0x7f0802e9;

  public static final int item_pms_select_sheet_parent=0x7f0802ea;

  public static final int item_pms_single_choice_checkbox=0x7f0802eb;

  public static final int item_popu_people_selected_chebox=0x7f0802ec;

  public static final int item_popu_people_selected_head=0x7f0802ed;

  public static final int item_popu_people_selected_head_tv=0x7f0802ee;

  public static final int item_popu_people_selected_line=0x7f0802ef;

  public static final int item_popu_people_selected_name=0x7f0802f0;

  public static final int item_popu_people_selected_parent=0x7f0802f1;

  public static final int item_popu_select_sheet_line=0x7f0802f2;

  public static final int item_popu_select_sheet_name=0x7f0802f3;

  public static final int item_product_select_line_tv=0x7f0802f4;

  public static final int item_product_select_parent=0x7f0802f5;

  public static final int item_rawdemand_oprate_infor=0x7f0802f6;

  public static final int item_remind_list=0x7f0802f7;

  public static final int item_remind_people_head=0x7f0802f8;

  public static final int item_remind_people_head_tv=0x7f0802f9;

  public static final int item_remind_people_name=0x7f0802fa;

  public static final int item_remind_time_head=0x7f0802fb;

  public static final int item_remind_time_time=0x7f0802fc;

  public static final int item_search_delect_tag_delect=0x7f0802fd;

  public static final int item_search_delect_tag_parent=0x7f0802fe;

  public static final int item_search_delect_tag_tv=0x7f0802ff;

  /**
   * This is offset 768 (0x300), the next point where the third hex digit steps up.
   */
  public static final int item_select_staff_head=0x7f080300;

  public static final int item_select_staff_head_tv=0x7f080301;

  public static final int item_touch_helper_previous_elevation=0x7f080302;

  /**
   * The seven iv-prefixed camel-case names (offsets 771 to 777) all precede iv_album at 778,
   * because uppercase letters sort below the underscore.
   */
  public static final int ivArrow=0x7f080303;

  public static final int ivEditor=0x7f080304;

  public static final int ivImage=0x7f080305;

  public static final int ivLeftShow=0x7f080306;

  public static final int ivPicture=0x7f080307;

  public static final int ivPlay=0x7f080308;

  public static final int ivTorch=0x7f080309;

  public static final int iv_album=0x7f08030a;

  public static final int iv_dot=0x7f08030b;

  public static final int iv_flash=0x7f08030c;

  public static final int iv_photo=0x7f08030d;

  public static final int iv_play=0x7f08030e;

  public static final int iv_scan_line=0x7f08030f;

  public static final int iv_video=0x7f080310;

  public static final int jumpToEnd=0x7f080311;

  public static final int jumpToStart=0x7f080312;

  /**
   * lLayout_content (offset 787, 0x313) comes before labeled, because uppercase 'L' (0x4C) is
   * lower than 'a' (0x61).
   */
  public static final int lLayout_content=0x7f080313;

  public static final int labeled=0x7f080314;

  public static final int largeLabel=0x7f080315;

  public static final int launch_product_query=0x7f080316;

  public static final int layout=0x7f080317;

  public static final int layout_aspect_ratio=0x7f080318;

  public static final int layout_rotate_wheel=0x7f080319;

  public static final int layout_scale_wheel=0x7f08031a;

  public static final int left=0x7f08031b;

  public static final int leftBottom=0x7f08031c;

  public static final int leftTop=0x7f08031d;

  public static final int left_back=0x7f08031e;

  public static final int line=0x7f08031f;

  public static final int line1=0x7f080320;

  public static final int line3=0x7f080321;

  public static final int linear=0x7f080322;

  public static final int listMode=0x7f080323;

  public static final int list_item=0x7f080324;

  public static final int ll_datagroup=0x7f080325;

  public static final int ll_firstcolumn=0x7f080326;

  /**
   * The three load_more_ names take offsets 807 to 809. load_end_view and load_fail_view precede
   * loading_view because '_' < 'i' after "load".
   */
  public static final int load_more_load_end_view=0x7f080327;

  public static final int load_more_load_fail_view=0x7f080328;

  public static final int load_more_loading_view=0x7f080329;

  public static final int loading=0x7f08032a;

  public static final int loading_dialog=0x7f08032b;

  public static final int loading_progress=0x7f08032c;

  public static final int loading_text=0x7f08032d;

  /**
   * The six login_ names occupy offsets 814 to 819 (0x32e to 0x333).
   */
  public static final int login_bt=0x7f08032e;

  public static final int login_parent=0x7f08032f;

  public static final int login_password=0x7f080330;

  public static final int login_password_cheb=0x7f080331;

  public static final int login_username=0x7f080332;

  public static final int login_welcome_context=0x7f080333;

  public static final int longImg=0x7f080334;

  /**
   * This begins 41 main_pager_ names, offsets 821 to 861 (0x335 to 0x35d).
   */
  public static final int main_pager_add=0x7f080335;

  public static final int main_pager_add_lc_group=0x7f080336;

  public static final int main_pager_demand_manage_group=0x7f080337;

  public static final int main_pager_demand_manage_lc_group=0x7f080338;

  public static final int main_pager_guide_group=0x7f080339;

  public static final int main_pager_guide_step1_arrow=0x7f08033a;

  public static final int main_pager_guide_step1_content_tv=0x7f08033b;

  public static final int main_pager_guide_step1_head=0x7f08033c;

  public static final int main_pager_guide_step1_jump=0x7f08033d;

  public static final int main_pager_guide_step1_next=0x7f08033e;

  public static final int main_pager_guide_step1_parent=0x7f08033f;

  public static final int main_pager_guide_step2_arrow=0x7f080340;

  public static final int main_pager_guide_step2_content=0x7f080341;

  public static final int main_pager_guide_step2_jump=0x7f080342;

  public static final int main_pager_guide_step2_next=0x7f080343;

  public static final int main_pager_guide_step2_parent=0x7f080344;

  public static final int main_pager_guide_step2_tv=0x7f080345;

  public static final int main_pager_guide_step3_arrow=0x7f080346;

  public static final int main_pager_guide_step3_content=0x7f080347;

  public static final int main_pager_guide_step3_jump=0x7f080348;

  public static final int main_pager_guide_step3_next=0x7f080349;

  public static final int main_pager_guide_step3_parent=0x7f08034a;

  public static final int main_pager_guide_step3_tv=0x7f08034b;

  public static final int main_pager_guide_step4_arrow=0x7f08034c;

  public static final int main_pager_guide_step4_content=0x7f08034d;

  public static final int main_pager_guide_step4_next=0x7f08034e;

  public static final int main_pager_guide_step4_parent=0x7f08034f;

  public static final int main_pager_guide_step4_tv=0x7f080350;

  public static final int main_pager_head=0x7f080351;

  public static final int main_pager_head_tv=0x7f080352;

  public static final int main_pager_information_manage_group=0x7f080353;

  public static final int main_pager_information_manage_lc_group=0x7f080354;

  public static final int main_pager_message=0x7f080355;

  public static final int main_pager_message_group=0x7f080356;

  public static final int main_pager_message_lc=0x7f080357;

  public static final int main_pager_message_unread=0x7f080358;

  public static final int main_pager_name=0x7f080359;

  /**
   * main_pager_oc_lc_group (offset 858) precedes main_pager_ocgroup (859), because '_' sorts below
   * 'g'.
   */
  public static final int main_pager_oc_lc_group=0x7f08035a;

  public static final int main_pager_ocgroup=0x7f08035b;

  public static final int main_pager_parent=0x7f08035c;

  public static final int main_pager_top_group=0x7f08035d;

  public static final int masked=0x7f08035e;

  public static final int media_actions=0x7f08035f;

  public static final int menu_crop=0x7f080360;

  public static final int menu_loader=0x7f080361;

  /**
   * message is offset 866 (0x362), messageText is 867, and the seven message_main_ names fill 868
   * to 874, because 'T' < '_'.
   */
  public static final int message=0x7f080362;

  public static final int messageText=0x7f080363;

  public static final int message_main_gradient_bg=0x7f080364;

  public static final int message_main_list=0x7f080365;

  public static final int message_main_list_empt=0x7f080366;

  public static final int message_main_max_title=0x7f080367;

  public static final int message_main_seste=0x7f080368;

  public static final int message_main_smartview=0x7f080369;

  public static final int message_main_title=0x7f08036a;

  public static final int middle=0x7f08036b;

  public static final int min=0x7f08036c;

  public static final int mini=0x7f08036d;

  public static final int mo_scanner_back=0x7f08036e;

  public static final int month=0x7f08036f;

  public static final int month_grid=0x7f080370;

  public static final int month_navigation_bar=0x7f080371;

  public static final int month_navigation_fragment_toggle=0x7f080372;

  public static final int month_navigation_next=0x7f080373;

  public static final int month_navigation_previous=0x7f080374;

  public static final int month_title=0x7f080375;

  public static final int motion_base=0x7f080376;

  /**
   * The 21 mtrl_ names take offsets 887 to 907 (0x377 to 0x38b). They follow motion_base because
   * "mo" < "mt".
   */
  public static final int mtrl_calendar_day_selector_frame=0x7f080377;

  public static final int mtrl_calendar_days_of_week=0x7f080378;

  public static final int mtrl_calendar_frame=0x7f080379;

  public static final int mtrl_calendar_main_pane=0x7f08037a;

  public static final int mtrl_calendar_months=0x7f08037b;

  public static final int mtrl_calendar_selection_frame=0x7f08037c;

  public static final int mtrl_calendar_text_input_frame=0x7f08037d;

  public static final int mtrl_calendar_year_selector_frame=0x7f08037e;

  public static final int mtrl_card_checked_layer_id=0x7f08037f;

  public static final int mtrl_child_content_container=0x7f080380;

  public static final int mtrl_internal_children_alpha_tag=0x7f080381;

  public static final int mtrl_motion_snapshot_view=0x7f080382;

  public static final int mtrl_picker_fullscreen=0x7f080383;

  public static final int mtrl_picker_header=0x7f080384;

  public static final int mtrl_picker_header_selection_text=0x7f080385;

  public static final int mtrl_picker_header_title_and_selection=0x7f080386;

  public static final int mtrl_picker_header_toggle=0x7f080387;

  public static final int mtrl_picker_text_input_date=0x7f080388;

  public static final int mtrl_picker_text_input_range_end=0x7f080389;

  public static final int mtrl_picker_text_input_range_start=0x7f08038a;

  public static final int mtrl_picker_title_text=0x7f08038b;

  public static final int multiply=0x7f08038c;

  public static final int musicSeekBar=0x7f08038d;

  /**
   * The 14 my_pager_ names occupy offsets 910 to 923.
   */
  public static final int my_pager_about_us_group=0x7f08038e;

  public static final int my_pager_back=0x7f08038f;

  public static final int my_pager_cache_size=0x7f080390;

  public static final int my_pager_clear_cache_group=0x7f080391;

  public static final int my_pager_depart=0x7f080392;

  public static final int my_pager_guider=0x7f080393;

  public static final int my_pager_head=0x7f080394;

  public static final int my_pager_head_tv=0x7f080395;

  public static final int my_pager_language=0x7f080396;

  public static final int my_pager_language_group=0x7f080397;

  public static final int my_pager_loginout=0x7f080398;

  public static final int my_pager_name=0x7f080399;

  public static final int my_pager_parent=0x7f08039a;

  public static final int my_pager_post=0x7f08039b;

  public static final int native_title_bar_back=0x7f08039c;

  public static final int native_title_bar_guider=0x7f08039d;

  public static final int native_title_bar_text=0x7f08039e;

  public static final int navigation_header_container=0x7f08039f;

  public static final int negativeBtn=0x7f0803a0;

  public static final int negativeLayout=0x7f0803a1;

  public static final int never=0x7f0803a2;

  /**
   * The eight new_demand_ names take offsets 931 to 938. new_demand_bt_10dp leads the bt_ names
   * because the digit '1' is lower than any letter.
   */
  public static final int new_demand_bt_10dp=0x7f0803a3;

  public static final int new_demand_bt_delect=0x7f0803a4;

  public static final int new_demand_bt_group=0x7f0803a5;

  public static final int new_demand_bt_save=0x7f0803a6;

  public static final int new_demand_bt_submit=0x7f0803a7;

  public static final int new_demand_list=0x7f0803a8;

  public static final int new_demand_parent=0x7f0803a9;

  public static final int new_demand_title=0x7f0803aa;

  /**
   * no is offset 939 (0x3ab). noScroll follows because 'S' < 'n', then none and normal, with "non"
   * < "nor".
   */
  public static final int no=0x7f0803ab;

  public static final int noScroll=0x7f0803ac;

  public static final int none=0x7f0803ad;

  public static final int normal=0x7f0803ae;

  public static final int notification_background=0x7f0803af;

  public static final int notification_main_column=0x7f0803b0;

  public static final int notification_main_column_container=0x7f0803b1;

  /**
   * This begins 90 oc_ names, offsets 946 to 1035 (0x3b2 to 0x40b). They cover compare, detail,
   * filter and manager_main in that order.
   */
  public static final int oc_compare_bottom_addoc=0x7f0803b2;

  public static final int oc_compare_bottom_group=0x7f0803b3;

  public static final int oc_compare_bottom_price=0x7f0803b4;

  public static final int oc_compare_floatbg=0x7f0803b5;

  /**
   * oc_compare_header_0column leads the header_ names because '0' (0x30) sorts below every letter.
   */
  public static final int oc_compare_header_0column=0x7f0803b6;

  public static final int oc_compare_header_delect=0x7f0803b7;

  public static final int oc_compare_header_line_bottom=0x7f0803b8;

  public static final int oc_compare_header_line_top=0x7f0803b9;

  public static final int oc_compare_header_name=0x7f0803ba;

  public static final int oc_compare_just_look_dif_checkbox=0x7f0803bb;

  public static final int oc_compare_just_look_dif_group=0x7f0803bc;

  public static final int oc_compare_no_differ=0x7f0803bd;

  public static final int oc_compare_no_differ_tv=0x7f0803be;

  public static final int oc_compare_parent=0x7f0803bf;

  public static final int oc_compare_select_group=0x7f0803c0;

  public static final int oc_compare_select_number=0x7f0803c1;

  public static final int oc_compare_title_bar_back=0x7f0803c2;

  public static final int oc_compare_title_bar_guider=0x7f0803c3;

  public static final int oc_compare_title_bar_title=0x7f0803c4;

  public static final int oc_compare_vht_table=0x7f0803c5;

  public static final int oc_compare_waterbg=0x7f0803c6;

  public static final int oc_detail_bottom_addocpare=0x7f0803c7;

  public static final int oc_detail_bottom_addocpare_parent=0x7f0803c8;

  public static final int oc_detail_bottom_goto_home=0x7f0803c9;

  public static final int oc_detail_head_bg=0x7f0803ca;

  public static final int oc_detail_key_value_list=0x7f0803cb;

  public static final int oc_detail_oc_name=0x7f0803cc;

  public static final int oc_detail_parent=0x7f0803cd;

  public static final int oc_detail_product=0x7f0803ce;

  public static final int oc_detail_product_line=0x7f0803cf;

  public static final int oc_detail_product_manager_en_name=0x7f0803d0;

  public static final int oc_detail_product_manager_group=0x7f0803d1;

  public static final int oc_detail_product_manager_head=0x7f0803d2;

  public static final int oc_detail_product_manager_head_tv=0x7f0803d3;

  public static final int oc_detail_product_manager_name=0x7f0803d4;

  public static final int oc_detail_project=0x7f0803d5;

  public static final int oc_detail_project_manager_en_name=0x7f0803d6;

  public static final int oc_detail_project_manager_group=0x7f0803d7;

  public static final int oc_detail_project_manager_head=0x7f0803d8;

  public static final int oc_detail_project_manager_head_tv=0x7f0803d9;

  public static final int oc_detail_project_manager_name=0x7f0803da;

  public static final int oc_detail_status=0x7f0803db;

  public static final int oc_detail_title=0x7f0803dc;

  public static final int oc_detail_waterbg=0x7f0803dd;

  /**
   * oc_filter_bt_group is offset 990 (0x3de). The related-looking oc_filter_setting_bt_reset sits
   * 36 places later at 1026 (0x402), because "bt" sorts before "setting".
   */
  public static final int oc_filter_bt_group=0x7f0803de;

  public static final int oc_filter_cat_group=0x7f0803df;

  public static final int oc_filter_cat_number=0x7f0803e0;

  public static final int oc_filter_cat_value=0x7f0803e1;

  public static final int oc_filter_chip_manufacture_group=0x7f0803e2;

  public static final int oc_filter_chip_manufacture_number=0x7f0803e3;

  public static final int oc_filter_chip_manufacture_value=0x7f0803e4;

  public static final int oc_filter_encapsulation_method_group=0x7f0803e5;

  public static final int oc_filter_encapsulation_method_number=0x7f0803e6;

  public static final int oc_filter_encapsulation_method_value=0x7f0803e7;

  public static final int oc_filter_feature_group=0x7f0803e8;

  public static final int oc_filter_feature_number=0x7f0803e9;

  public static final int oc_filter_feature_value=0x7f0803ea;

  public static final int oc_filter_mandatory_certification_group=0x7f0803eb;

  public static final int oc_filter_mandatory_certification_number=0x7f0803ec;

  public static final int oc_filter_mandatory_certification_value=0x7f0803ed;

  public static final int oc_filter_market_area_group=0x7f0803ee;

  public static final int oc_filter_market_area_group_line=0x7f0803ef;

  public static final int oc_filter_market_area_number=0x7f0803f0;

  public static final int oc_filter_market_area_value=0x7f0803f1;

  public static final int oc_filter_parent=0x7f0803f2;

  public static final int oc_filter_product_group=0x7f0803f3;

  public static final int oc_filter_product_line_group=0x7f0803f4;

  public static final int oc_filter_product_line_number=0x7f0803f5;

  public static final int oc_filter_product_line_value=0x7f0803f6;

  public static final int oc_filter_product_manager_group=0x7f0803f7;

  public static final int oc_filter_product_manager_number=0x7f0803f8;

  public static final int oc_filter_product_manager_value=0x7f0803f9;

  public static final int oc_filter_product_number=0x7f0803fa;

  public static final int oc_filter_product_value=0x7f0803fb;

  public static final int oc_filter_project_group=0x7f0803fc;

  public static final int oc_filter_project_manager_group=0x7f0803fd;

  public static final int oc_filter_project_manager_number=0x7f0803fe;

  public static final int oc_filter_project_manager_value=0x7f0803ff;

  /**
   * This is offset 1024 (0x400), the fourth carry of the third hex digit.
   */
  public static final int oc_filter_project_number=0x7f080400;

  public static final int oc_filter_project_value=0x7f080401;

  public static final int oc_filter_setting_bt_reset=0x7f080402;

  public static final int oc_filter_setting_bt_submit=0x7f080403;

  public static final int oc_filter_title=0x7f080404;

  public static final int oc_manager_main_compared_group=0x7f080405;

  public static final int oc_manager_main_firlter_group=0x7f080406;

  public static final int oc_manager_main_guide_group=0x7f080407;

  public static final int oc_manager_main_his_delect=0x7f080408;

  public static final int oc_manager_main_his_search_list=0x7f080409;

  public static final int oc_manager_main_search_group=0x7f08040a;

  public static final int oc_manager_main_title=0x7f08040b;

  /**
   * The 12 ocdetail_guide_ names follow oc_manager_main_title. In "oc_" versus "ocd", the
   * underscore sorts first.
   */
  public static final int ocdetail_guide_step1_arrow=0x7f08040c;

  public static final int ocdetail_guide_step1_content=0x7f08040d;

  public static final int ocdetail_guide_step1_guide=0x7f08040e;

  public static final int ocdetail_guide_step1_jump=0x7f08040f;

  public static final int ocdetail_guide_step1_next=0x7f080410;

  public static final int ocdetail_guide_step1_parent=0x7f080411;

  public static final int ocdetail_guide_step1_tv=0x7f080412;

  public static final int ocdetail_guide_step2_arrow=0x7f080413;

  public static final int ocdetail_guide_step2_content=0x7f080414;

  public static final int ocdetail_guide_step2_next=0x7f080415;

  public static final int ocdetail_guide_step2_parent=0x7f080416;

  public static final int ocdetail_guide_step2_tv=0x7f080417;

  /**
   * The 19 ocmanager_guide_ names fill offsets 1048 to 1066. The single ocmanageri_ name follows
   * at 1067, because "ocmanager_" < "ocmanageri", so its step1 label ends up after step3.
   */
  public static final int ocmanager_guide_step1_arrow=0x7f080418;

  public static final int ocmanager_guide_step1_content=0x7f080419;

  public static final int ocmanager_guide_step1_jump=0x7f08041a;

  public static final int ocmanager_guide_step1_next=0x7f08041b;

  public static final int ocmanager_guide_step1_parent=0x7f08041c;

  public static final int ocmanager_guide_step1_tv=0x7f08041d;

  public static final int ocmanager_guide_step2_arrow=0x7f08041e;

  public static final int ocmanager_guide_step2_content=0x7f08041f;

  public static final int ocmanager_guide_step2_guide=0x7f080420;

  public static final int ocmanager_guide_step2_jump=0x7f080421;

  public static final int ocmanager_guide_step2_next=0x7f080422;

  public static final int ocmanager_guide_step2_parent=0x7f080423;

  public static final int ocmanager_guide_step2_tv=0x7f080424;

  public static final int ocmanager_guide_step3_arrow=0x7f080425;

  public static final int ocmanager_guide_step3_content=0x7f080426;

  public static final int ocmanager_guide_step3_guide=0x7f080427;

  public static final int ocmanager_guide_step3_next=0x7f080428;

  public static final int ocmanager_guide_step3_parent=0x7f080429;

  public static final int ocmanager_guide_step3_tv=0x7f08042a;

  public static final int ocmanageri_guide_step1_guide=0x7f08042b;

  /**
   * off is offset 1068 (0x42c), and on follows at 1069.
   */
  public static final int off=0x7f08042c;

  public static final int on=0x7f08042d;

  /**
   * options1 to options3 precede optionspicker, because digits sort below 'p'.
   */
  public static final int options1=0x7f08042e;

  public static final int options2=0x7f08042f;

  public static final int options3=0x7f080430;

  public static final int optionspicker=0x7f080431;

  public static final int outline=0x7f080432;

  public static final int outmost_container=0x7f080433;

  public static final int packed=0x7f080434;

  public static final int pager=0x7f080435;

  public static final int parallax=0x7f080436;

  /**
   * parent is offset 1079 (0x437). parentPanel and parentRelative follow, then parent_matrix and
   * parent_view, because 'P' < 'R' < '_'.
   */
  public static final int parent=0x7f080437;

  public static final int parentPanel=0x7f080438;

  public static final int parentRelative=0x7f080439;

  public static final int parent_matrix=0x7f08043a;

  public static final int parent_view=0x7f08043b;

  public static final int password_toggle=0x7f08043c;

  public static final int path=0x7f08043d;

  public static final int pathRelative=0x7f08043e;

  public static final int pb_loading=0x7f08043f;

  public static final int peekHeight=0x7f080440;

  public static final int percent=0x7f080441;

  public static final int performance=0x7f080442;

  public static final int permissionIcon=0x7f080443;

  public static final int permissionText=0x7f080444;

  public static final int permissionsLayout=0x7f080445;

  public static final int picker=0x7f080446;

  public static final int picker_time_cancel=0x7f080447;

  public static final int picker_time_finish=0x7f080448;

  public static final int picker_time_title=0x7f080449;

  /**
   * pictureLeftBack (offset 1096, 0x44a) precedes the picture_ names because 'L' sorts below the
   * underscore.
   */
  public static final int pictureLeftBack=0x7f08044a;

  public static final int picture_id_editor=0x7f08044b;

  public static final int picture_id_preview=0x7f08044c;

  public static final int picture_recycler=0x7f08044d;

  public static final int picture_right=0x7f08044e;

  public static final int picture_title=0x7f08044f;

  public static final int picture_tv_cancel=0x7f080450;

  public static final int picture_tv_ok=0x7f080451;

  public static final int picture_tv_photo=0x7f080452;

  public static final int picture_tv_video=0x7f080453;

  public static final int pin=0x7f080454;

  /**
   * This begins 65 pms_ names, offsets 1109 to 1173 (0x455 to 0x495).
   */
  public static final int pms_demand_commend_reminder_bottom=0x7f080455;

  public static final int pms_demand_commend_reminder_close=0x7f080456;

  public static final int pms_demand_commend_reminder_list=0x7f080457;

  public static final int pms_demand_commend_reminder_list_empt=0x7f080458;

  public static final int pms_demand_commend_reminder_search=0x7f080459;

  public static final int pms_demand_commend_reminder_sure=0x7f08045a;

  public static final int pms_demand_commend_reminder_title=0x7f08045b;

  public static final int pms_demand_type_eol_sanjiao=0x7f08045c;

  public static final int pms_demand_type_question_desc=0x7f08045d;

  public static final int pms_demand_type_question_eol_left=0x7f08045e;

  public static final int pms_demand_type_question_parent=0x7f08045f;

  public static final int pms_demand_type_question_sanjiao=0x7f080460;

  public static final int pms_demand_type_question_sanjiao_eol_group=0x7f080461;

  public static final int pms_demand_type_question_sanjiao_left=0x7f080462;

  public static final int pms_demand_type_question_sanjiao_left_group=0x7f080463;

  public static final int pms_demand_type_question_sanjiao_right=0x7f080464;

  public static final int pms_demand_type_question_type=0x7f080465;

  public static final int pms_multiple_choice_close=0x7f080466;

  public static final int pms_multiple_choice_list=0x7f080467;

  public static final int pms_multiple_choice_sure=0x7f080468;

  public static final int pms_multiple_choice_title=0x7f080469;

  public static final int pms_multiple_empt_bottom=0x7f08046a;

  public static final int pms_native_title_bar_back=0x7f08046b;

  public static final int pms_native_title_bar_delect=0x7f08046c;

  public static final int pms_native_title_bar_filter=0x7f08046d;

  public static final int pms_native_title_bar_guider=0x7f08046e;

  public static final int pms_native_title_bar_parent=0x7f08046f;

  public static final int pms_native_title_bar_search=0x7f080470;

  public static final int pms_native_title_bar_shadow=0x7f080471;

  public static final int pms_native_title_bar_sort=0x7f080472;

  public static final int pms_native_title_bar_title=0x7f080473;

  public static final int pms_oc_share_close=0x7f080474;

  public static final int pms_oc_share_copy_link=0x7f080475;

  public static final int pms_oc_share_email=0x7f080476;

  public static final int pms_oc_share_password=0x7f080477;

  public static final int pms_oc_share_password_reset=0x7f080478;

  public static final int pms_oc_share_qq=0x7f080479;

  public static final int pms_oc_share_text_clock=0x7f08047a;

  /**
   * The share time suffixes sort as text: 3, 30, 7, aways, then radiogroup, at offsets 1147 to
   * 1151. So 30 lands between 3 and 7.
   */
  public static final int pms_oc_share_time_3=0x7f08047b;

  public static final int pms_oc_share_time_30=0x7f08047c;

  public static final int pms_oc_share_time_7=0x7f08047d;

  public static final int pms_oc_share_time_aways=0x7f08047e;

  public static final int pms_oc_share_time_radiogroup=0x7f08047f;

  public static final int pms_oc_share_title=0x7f080480;

  public static final int pms_oc_share_validity_period_time=0x7f080481;

  public static final int pms_oc_share_weixin=0x7f080482;

  public static final int pms_popu_price_bold_tv=0x7f080483;

  public static final int pms_popu_price_bt=0x7f080484;

  public static final int pms_popu_price_close=0x7f080485;

  public static final int pms_popu_price_compare_list=0x7f080486;

  public static final int pms_popu_price_compare_title=0x7f080487;

  public static final int pms_popu_price_desc=0x7f080488;

  public static final int pms_popu_price_img=0x7f080489;

  public static final int pms_popu_price_title=0x7f08048a;

  public static final int pms_select_sheet_bt=0x7f08048b;

  public static final int pms_select_sheet_close=0x7f08048c;

  public static final int pms_select_sheet_list=0x7f08048d;

  public static final int pms_select_sheet_title=0x7f08048e;

  public static final int pms_select_top_sheet_bottom=0x7f08048f;

  public static final int pms_select_top_sheet_close=0x7f080490;

  public static final int pms_select_top_sheet_list=0x7f080491;

  public static final int pms_select_top_sheet_title=0x7f080492;

  public static final int pms_sure_tpc_agree=0x7f080493;

  public static final int pms_sure_tpc_content=0x7f080494;

  public static final int pms_sure_tpc_disagree=0x7f080495;

  /**
   * The four popu_select_sheet_ names follow the pms_ run because 'm' < 'o' at the second
   * character.
   */
  public static final int popu_select_sheet_cancel=0x7f080496;

  public static final int popu_select_sheet_list=0x7f080497;

  public static final int popu_select_sheet_title=0x7f080498;

  public static final int popu_select_sheet_title_line=0x7f080499;

  public static final int position=0x7f08049a;

  public static final int positiveBtn=0x7f08049b;

  public static final int positiveLayout=0x7f08049c;

  public static final int postLayout=0x7f08049d;

  public static final int preview_image=0x7f08049e;

  public static final int preview_pager=0x7f08049f;

  /**
   * The ten product_selsect_ names take offsets 1184 to 1193.
   */
  public static final int product_selsect_line=0x7f0804a0;

  public static final int product_selsect_product_bt=0x7f0804a1;

  public static final int product_selsect_product_line_group=0x7f0804a2;

  public static final int product_selsect_product_line_list=0x7f0804a3;

  public static final int product_selsect_product_line_list_empt=0x7f0804a4;

  public static final int product_selsect_product_line_list_group=0x7f0804a5;

  public static final int product_selsect_product_list=0x7f0804a6;

  public static final int product_selsect_product_title=0x7f0804a7;

  public static final int product_selsect_search=0x7f0804a8;

  public static final int product_selsect_title=0x7f0804a9;

  public static final int progress_circular=0x7f0804aa;

  public static final int progress_horizontal=0x7f0804ab;

  public static final int progress_wheel=0x7f0804ac;

  public static final int progressbar=0x7f0804ad;

  public static final int quit=0x7f0804ae;

  public static final int radio=0x7f0804af;

  public static final int ratio=0x7f0804b0;

  public static final int rectangles=0x7f0804b1;

  public static final int remind_pager_list=0x7f0804b2;

  public static final int remind_pager_list_empt=0x7f0804b3;

  public static final int remind_pager_title=0x7f0804b4;

  public static final int restart_preview=0x7f0804b5;

  public static final int return_scan_result=0x7f0804b6;

  public static final int reverseSawtooth=0x7f0804b7;

  public static final int right=0x7f0804b8;

  public static final int rightBottom=0x7f0804b9;

  public static final int rightTop=0x7f0804ba;

  public static final int right_icon=0x7f0804bb;

  public static final int right_side=0x7f0804bc;

  /**
   * rlAlbum and rlSeekBar precede rootView and rootViewBg because "rl" < "ro". rootView is a
   * prefix of rootViewBg.
   */
  public static final int rlAlbum=0x7f0804bd;

  public static final int rlSeekBar=0x7f0804be;

  public static final int rootView=0x7f0804bf;

  public static final int rootViewBg=0x7f0804c0;

  public static final int rotate_scroll_wheel=0x7f0804c1;

  public static final int rounded=0x7f0804c2;

  public static final int row_hlistview=0x7f0804c3;

  public static final int row_index_key=0x7f0804c4;

  public static final int row_title=0x7f0804c5;

  public static final int rv_gallery=0x7f0804c6;

  public static final int rv_topbar=0x7f0804c7;

  /**
   * sLayout_content (offset 1224, 0x4c8) precedes save_non_transition_alpha because uppercase 'L'
   * is lower than 'a'.
   */
  public static final int sLayout_content=0x7f0804c8;

  public static final int save_non_transition_alpha=0x7f0804c9;

  public static final int save_overlay_view=0x7f0804ca;

  public static final int savepic=0x7f0804cb;

  public static final int sawtooth=0x7f0804cc;

  /**
   * scale is offset 1229 (0x4cd). The unrelated uppercase Scale sits at offset 21.
   */
  public static final int scale=0x7f0804cd;

  public static final int scale_scroll_wheel=0x7f0804ce;

  public static final int screen=0x7f0804cf;

  public static final int scroll=0x7f0804d0;

  public static final int scrollIndicatorDown=0x7f0804d1;

  public static final int scrollIndicatorUp=0x7f0804d2;

  public static final int scrollView=0x7f0804d3;

  public static final int scrollable=0x7f0804d4;

  public static final int sdv_cover=0x7f0804d5;

  /**
   * The 34 search_ names take offsets 1238 to 1271. search_ac_delect leads them because "ac" sorts
   * first among the suffixes.
   */
  public static final int search_ac_delect=0x7f0804d6;

  public static final int search_badge=0x7f0804d7;

  public static final int search_bar=0x7f0804d8;

  public static final int search_button=0x7f0804d9;

  public static final int search_close_btn=0x7f0804da;

  public static final int search_edit_frame=0x7f0804db;

  public static final int search_go_btn=0x7f0804dc;

  public static final int search_his_search_group=0x7f0804dd;

  public static final int search_his_search_list=0x7f0804de;

  public static final int search_his_search_title_group=0x7f0804df;

  public static final int search_mag_icon=0x7f0804e0;

  public static final int search_plate=0x7f0804e1;

  public static final int search_result_bottom_group=0x7f0804e2;

  public static final int search_result_list=0x7f0804e3;

  public static final int search_result_list_empt=0x7f0804e4;

  public static final int search_result_parent=0x7f0804e5;

  public static final int search_result_search_number=0x7f0804e6;

  public static final int search_result_select_number=0x7f0804e7;

  public static final int search_result_smartview=0x7f0804e8;

  public static final int search_result_start_constrast=0x7f0804e9;

  public static final int search_result_title=0x7f0804ea;

  public static final int search_result_waterbg=0x7f0804eb;

  public static final int search_search_back=0x7f0804ec;

  public static final int search_search_group=0x7f0804ed;

  public static final int search_search_input_group=0x7f0804ee;

  public static final int search_src_text=0x7f0804ef;

  public static final int search_title_bar_guider=0x7f0804f0;

  public static final int search_title_bar_parent=0x7f0804f1;

  public static final int search_top_bar_filter=0x7f0804f2;

  public static final int search_top_bar_sort=0x7f0804f3;

  public static final int search_top_cancel=0x7f0804f4;

  public static final int search_top_search=0x7f0804f5;

  public static final int search_top_search_bar_shadow=0x7f0804f6;

  public static final int search_voice_btn=0x7f0804f7;

  public static final int second=0x7f0804f8;

  public static final int select_bar_layout=0x7f0804f9;

  public static final int select_dialog_listview=0x7f0804fa;

  public static final int selected=0x7f0804fb;

  public static final int self_dialog_content=0x7f0804fc;

  public static final int setting_officical_website=0x7f0804fd;

  public static final int setting_privacy_agreement=0x7f0804fe;

  public static final int setting_service_agreement=0x7f0804ff;

  /**
   * This is offset 1280 (0x500), the fifth carry of the third hex digit.
   */
  public static final int shortcut=0x7f080500;

  public static final int showCustom=0x7f080501;

  public static final int showHome=0x7f080502;

  public static final int showTitle=0x7f080503;

  public static final int sin=0x7f080504;

  public static final int skipCollapsed=0x7f080505;

  public static final int slide=0x7f080506;

  public static final int smallLabel=0x7f080507;

  public static final int snackbar_action=0x7f080508;

  public static final int snackbar_text=0x7f080509;

  public static final int snap=0x7f08050a;

  public static final int snapMargins=0x7f08050b;

  public static final int spacer=0x7f08050c;

  public static final int special_effects_controller_view_tag=0x7f08050d;

  public static final int spline=0x7f08050e;

  public static final int split_action_bar=0x7f08050f;

  public static final int spread=0x7f080510;

  public static final int spread_inside=0x7f080511;

  public static final int square=0x7f080512;

  public static final int src_atop=0x7f080513;

  public static final int src_in=0x7f080514;

  public static final int src_over=0x7f080515;

  /**
   * The 13 staff_select_ names occupy offsets 1302 to 1314.
   */
  public static final int staff_select_employee_list=0x7f080516;

  public static final int staff_select_employee_list_empt=0x7f080517;

  public static final int staff_select_employee_list_indicator=0x7f080518;

  public static final int staff_select_employee_list_parent=0x7f080519;

  public static final int staff_select_parent=0x7f08051a;

  public static final int staff_select_search=0x7f08051b;

  public static final int staff_select_seleced_bt=0x7f08051c;

  public static final int staff_select_seleced_bt_group=0x7f08051d;

  public static final int staff_select_seleced_group=0x7f08051e;

  public static final int staff_select_seleced_list=0x7f08051f;

  public static final int staff_select_seleced_number=0x7f080520;

  public static final int staff_select_single_bt=0x7f080521;

  public static final int staff_select_title=0x7f080522;

  public static final int standard=0x7f080523;

  public static final int start=0x7f080524;

  public static final int startHorizontal=0x7f080525;

  public static final int startVertical=0x7f080526;

  public static final int state_aspect_ratio=0x7f080527;

  public static final int state_rotate=0x7f080528;

  public static final int state_scale=0x7f080529;

  public static final int staticLayout=0x7f08052a;

  public static final int staticPostLayout=0x7f08052b;

  public static final int status_bar_latest_event_content=0x7f08052c;

  public static final int stop=0x7f08052d;

  public static final int stretch=0x7f08052e;

  public static final int study_center_new_barlayout=0x7f08052f;

  public static final int study_center_new_coordi=0x7f080530;

  public static final int submenuarrow=0x7f080531;

  public static final int submit_area=0x7f080532;

  public static final int surfaceView=0x7f080533;

  public static final int sv=0x7f080534;

  public static final int tabMode=0x7f080535;

  public static final int tab_demand_type_name=0x7f080536;

  public static final int tab_home_red=0x7f080537;

  public static final int tab_home_red_point_bumber=0x7f080538;

  public static final int tab_home_red_point_type=0x7f080539;

  public static final int tab_home_tv=0x7f08053a;

  /**
   * The 13 tag_ names occupy offsets 1339 to 1351 (0x53b to 0x547).
   */
  public static final int tag_accessibility_actions=0x7f08053b;

  public static final int tag_accessibility_clickable_spans=0x7f08053c;

  public static final int tag_accessibility_heading=0x7f08053d;

  public static final int tag_accessibility_pane_title=0x7f08053e;

  public static final int tag_on_apply_window_listener=0x7f08053f;

  public static final int tag_on_receive_content_listener=0x7f080540;

  public static final int tag_on_receive_content_mime_types=0x7f080541;

  public static final int tag_screen_reader_focusable=0x7f080542;

  public static final int tag_state_description=0x7f080543;

  public static final int tag_transition_group=0x7f080544;

  public static final int tag_unhandled_key_event_manager=0x7f080545;

  public static final int tag_unhandled_key_listeners=0x7f080546;

  public static final int tag_window_insets_animation_callback=0x7f080547;

  public static final int test_checkbox_android_button_tint=0x7f080548;

  public static final int test_checkbox_app_button_tint=0x7f080549;

  public static final int test_radiobutton_android_button_tint=0x7f08054a;

  public static final int test_radiobutton_app_button_tint=0x7f08054b;

  /**
   * text is offset 1356 (0x54c). text2 follows, then textEnd, textSpacerNoButtons,
   * textSpacerNoTitle and textStart, then text_ names, then textinput_ names, because digits <
   * uppercase < '_' < 'i'.
   */
  public static final int text=0x7f08054c;

  public static final int text2=0x7f08054d;

  public static final int textEnd=0x7f08054e;

  public static final int textSpacerNoButtons=0x7f08054f;

  public static final int textSpacerNoTitle=0x7f080550;

  public static final int textStart=0x7f080551;

  public static final int text_input_end_icon=0x7f080552;

  public static final int text_input_start_icon=0x7f080553;

  public static final int text_view_crop=0x7f080554;

  public static final int text_view_rotate=0x7f080555;

  public static final int text_view_scale=0x7f080556;

  public static final int textinput_counter=0x7f080557;

  public static final int textinput_error=0x7f080558;

  public static final int textinput_helper_text=0x7f080559;

  public static final int textinput_placeholder=0x7f08055a;

  public static final int textinput_prefix_text=0x7f08055b;

  public static final int textinput_suffix_text=0x7f08055c;

  /**
   * The five three_bt_dialog_ names sort by suffix: message, no, title, unpass, yes.
   */
  public static final int three_bt_dialog_message=0x7f08055d;

  public static final int three_bt_dialog_no=0x7f08055e;

  public static final int three_bt_dialog_title=0x7f08055f;

  public static final int three_bt_dialog_unpass=0x7f080560;

  public static final int three_bt_dialog_yes=0x7f080561;

  public static final int time=0x7f080562;

  public static final int timepicker=0x7f080563;

  public static final int title=0x7f080564;

  public static final int titleBar=0x7f080565;

  public static final int titleDividerNoCustom=0x7f080566;

  public static final int title_template=0x7f080567;

  public static final int toastBackgroundView=0x7f080568;

  public static final int toast_galrenex_img=0x7f080569;

  public static final int toast_galrenex_text=0x7f08056a;

  public static final int toggle=0x7f08056b;

  public static final int toolbar=0x7f08056c;

  public static final int toolbar_title=0x7f08056d;

  public static final int top=0x7f08056e;

  public static final int topPanel=0x7f08056f;

  public static final int top_line=0x7f080570;

  public static final int touch_outside=0x7f080571;

  public static final int transitionToEnd=0x7f080572;

  public static final int transitionToStart=0x7f080573;

  public static final int transition_current_scene=0x7f080574;

  public static final int transition_layout_save=0x7f080575;

  public static final int transition_position=0x7f080576;

  public static final int transition_scene_layoutid_cache=0x7f080577;

  public static final int transition_transform=0x7f080578;

  public static final int triangle=0x7f080579;

  /**
   * The five tv-prefixed camel-case names take offsets 1402 to 1406. They precede the tv_ names
   * because uppercase sorts below the underscore.
   */
  public static final int tvCamera=0x7f08057a;

  public static final int tvCheck=0x7f08057b;

  public static final int tvShow=0x7f08057c;

  public static final int tvShowToast=0x7f08057d;

  public static final int tvTitle=0x7f08057e;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop (offsets 1407 to 1409) come before tv_affirm, because
   * uppercase letters after the underscore sort below lowercase ones.
   */
  public static final int tv_PlayPause=0x7f08057f;

  public static final int tv_Quit=0x7f080580;

  public static final int tv_Stop=0x7f080581;

  public static final int tv_affirm=0x7f080582;

  public static final int tv_cancel=0x7f080583;

  public static final int tv_confirm=0x7f080584;

  public static final int tv_content=0x7f080585;

  public static final int tv_des=0x7f080586;

  public static final int tv_duration=0x7f080587;

  public static final int tv_empty=0x7f080588;

  public static final int tv_folder_name=0x7f080589;

  public static final int tv_gif=0x7f08058a;

  public static final int tv_hint=0x7f08058b;

  public static final int tv_image_mime_type=0x7f08058c;

  public static final int tv_long_chart=0x7f08058d;

  public static final int tv_media_num=0x7f08058e;

  public static final int tv_musicStatus=0x7f08058f;

  public static final int tv_musicTime=0x7f080590;

  public static final int tv_musicTotal=0x7f080591;

  public static final int tv_prompt=0x7f080592;

  public static final int tv_selected=0x7f080593;

  public static final int tv_selecter=0x7f080594;

  public static final int tv_show=0x7f080595;

  public static final int tv_sign=0x7f080596;

  public static final int tv_tile=0x7f080597;

  public static final int tv_title=0x7f080598;

  public static final int txt_cancel=0x7f080599;

  public static final int txt_title=0x7f08059a;

  /**
   * ucrop is offset 1435 (0x59b), followed by ucrop_frame and ucrop_photobox, which extend it.
   */
  public static final int ucrop=0x7f08059b;

  public static final int ucrop_frame=0x7f08059c;

  public static final int ucrop_photobox=0x7f08059d;

  public static final int unchecked=0x7f08059e;

  public static final int uniform=0x7f08059f;

  public static final int unlabeled=0x7f0805a0;

  public static final int up=0x7f0805a1;

  public static final int useLogo=0x7f0805a2;

  public static final int vertical=0x7f0805a3;

  public static final int video_line=0x7f0805a4;

  public static final int video_play_preview=0x7f0805a5;

  public static final int video_view=0x7f0805a6;

  /**
   * viewBorder and viewClickMask come before the eight view_ names, which come before
   * viewfinderView and viewpager_number, because 'B' and 'C' < '_' < 'f' < 'p'.
   */
  public static final int viewBorder=0x7f0805a7;

  public static final int viewClickMask=0x7f0805a8;

  public static final int view_count_tag=0x7f0805a9;

  public static final int view_index_tag=0x7f0805aa;

  public static final int view_offset_helper=0x7f0805ab;

  public static final int view_overlay=0x7f0805ac;

  public static final int view_tag=0x7f0805ad;

  public static final int view_tree_lifecycle_owner=0x7f0805ae;

  public static final int view_tree_saved_state_registry_owner=0x7f0805af;

  public static final int view_tree_view_model_store_owner=0x7f0805b0;

  public static final int viewfinderView=0x7f0805b1;

  public static final int viewpager_number=0x7f0805b2;

  public static final int visible=0x7f0805b3;

  public static final int visible_removing_fragment_view_tag=0x7f0805b4;

  public static final int vsb_zoom=0x7f0805b5;

  public static final int web_activity_webview=0x7f0805b6;

  public static final int welcom_jump_over=0x7f0805b7;

  public static final int welcome_parent=0x7f0805b8;

  public static final int welcome_rollpager=0x7f0805b9;

  public static final int withText=0x7f0805ba;

  public static final int withinBounds=0x7f0805bb;

  /**
   * wrap is offset 1468, wrap_content is 1469, and the four wrapper_ names follow, because '_'
   * sorts below 'p'.
   */
  public static final int wrap=0x7f0805bc;

  public static final int wrap_content=0x7f0805bd;

  public static final int wrapper_controls=0x7f0805be;

  public static final int wrapper_reset_rotate=0x7f0805bf;

  public static final int wrapper_rotate_by_angle=0x7f0805c0;

  public static final int wrapper_states=0x7f0805c1;

  public static final int year=0x7f0805c2;

  public static final int yes=0x7f0805c3;

  /**
   * This is the last constant, at offset 1476 (0x5c4), giving 1477 fields in total. As a decimal
   * int it is 2,131,232,196, below Integer.MAX_VALUE of 2,147,483,647, so every value in the class
   * is positive.
   */
  public static final int zero_corner_chip=0x7f0805c4;

  /**
   * Being the only constructor and private, it prevents `new` from compiling outside the class, so
   * the constants are reached only statically.
   */
  private R$id() {}
}
