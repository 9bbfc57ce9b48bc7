package dalvirex.wewe;

public final class R {
  private R() {}

  public static final class color {
    public static int back_replay_msg = 0x7f06001d;

    public static int background_other_message_color = 0x7f060022;

    public static int background_other_message_color_hide = 0x7f060023;

    public static int base_background = 0x7f060024;

    public static int black = 0x7f060026;

    public static int border_color = 0x7f060027;

    public static int bottom_bar_item_selector = 0x7f060028;

    public static int btn_color = 0x7f06002f;

    public static int btn_color_bl = 0x7f060030;

    public static int btn_color_disable = 0x7f060031;

    public static int btn_color_hide = 0x7f060032;

    public static int dark = 0x7f060046;

    public static int error_color = 0x7f060071;

    public static int ic_launcher_background = 0x7f060078;

    public static int link_color = 0x7f060079;

    public static int list_all_chats_color = 0x7f06007a;

    public static int send_message_border_color = 0x7f060319;

    public static int send_message_text_color_hint = 0x7f06031a;

    public static int separate_color = 0x7f06031b;

    public static int switch_on_color = 0x7f06031c;

    public static int text_color_action = 0x7f060323;

    public static int text_color_hint = 0x7f060324;

    public static int text_color_intro = 0x7f060325;

    public static int text_color_intro_20 = 0x7f060326;

    public static int white = 0x7f06032b;

    public static int white_20_ = 0x7f06032c;

    public static int white_60_ = 0x7f06032d;

    private color() {}
  }

  public static final class drawable {
    public static int backgroun_call_input = 0x7f080079;

    public static int backgroun_circle = 0x7f08007a;

    public static int backgroun_dafault_avatar = 0x7f08007b;

    public static int backgroun_my_message = 0x7f08007c;

    public static int backgroun_other_message = 0x7f08007d;

    public static int backgroun_time_duration = 0x7f08007e;

    public static int backgroun_white = 0x7f08007f;

    public static int background_action = 0x7f080080;

    public static int background_action_item = 0x7f080081;

    public static int background_border_bottom = 0x7f080082;

    public static int background_border_no = 0x7f080083;

    public static int background_border_top = 0x7f080084;

    public static int background_border_top_16 = 0x7f080085;

    public static int background_green = 0x7f080086;

    public static int background_green_disable = 0x7f080087;

    public static int background_new_msg = 0x7f080088;

    public static int background_new_msg_20 = 0x7f080089;

    public static int background_no_msg = 0x7f08008a;

    public static int background_replay_msg = 0x7f08008b;

    public static int background_switcher = 0x7f08008c;

    public static int background_with_msg = 0x7f08008d;

    public static int baseline_exit_to_app_24 = 0x7f08008e;

    public static int border_qr = 0x7f08008f;

    public static int bottom_item_selector = 0x7f080090;

    public static int bottom_text_item_selector = 0x7f080091;

    public static int btn_unselected = 0x7f08009a;

    public static int custom_checkbox = 0x7f0800ae;

    public static int default_dot = 0x7f0800af;

    public static int edit_text_ = 0x7f0800b5;

    public static int edit_text_border_error = 0x7f0800b6;

    public static int edit_text_border_green = 0x7f0800b7;

    public static int edit_text_create_group = 0x7f0800b8;

    public static int edit_text_send_message = 0x7f0800b9;

    public static int edit_text_white = 0x7f0800ba;

    public static int ic_active_devise = 0x7f0800bf;

    public static int ic_add_member = 0x7f0800c0;

    public static int ic_add_photo = 0x7f0800c1;

    public static int ic_alert_circle = 0x7f0800c2;

    public static int ic_arrow_down = 0x7f0800c4;

    public static int ic_arrow_next = 0x7f0800c5;

    public static int ic_audio = 0x7f0800c6;

    public static int ic_audio_disable = 0x7f0800c7;

    public static int ic_background_digital_empty = 0x7f0800c8;

    public static int ic_background_digital_full = 0x7f0800c9;

    public static int ic_background_main = 0x7f0800ca;

    public static int ic_big_logo = 0x7f0800cb;

    public static int ic_call_audio_selector = 0x7f0800d0;

    public static int ic_call_camera = 0x7f0800d1;

    public static int ic_call_camera_disable = 0x7f0800d2;

    public static int ic_call_camera_selector = 0x7f0800d3;

    public static int ic_call_duration = 0x7f0800d6;

    public static int ic_call_micro_selector = 0x7f0800d7;

    public static int ic_camera = 0x7f0800d8;

    public static int ic_cancel = 0x7f0800d9;

    public static int ic_chat_dots = 0x7f0800da;

    public static int ic_chats_circle = 0x7f0800db;

    public static int ic_check_circle = 0x7f0800dc;

    public static int ic_check_circle_empty = 0x7f0800dd;

    public static int ic_check_circle_full = 0x7f0800de;

    public static int ic_chevron_left = 0x7f0800df;

    public static int ic_circle = 0x7f0800e0;

    public static int ic_circle_done = 0x7f0800e1;

    public static int ic_circle_error = 0x7f0800e2;

    public static int ic_clear = 0x7f0800e3;

    public static int ic_clear_msg = 0x7f0800e5;

    public static int ic_connect_contact = 0x7f0800e7;

    public static int ic_contacts = 0x7f0800e8;

    public static int ic_copy = 0x7f0800e9;

    public static int ic_delete_nimber = 0x7f0800ea;

    public static int ic_download_file = 0x7f0800eb;

    public static int ic_edit = 0x7f0800ec;

    public static int ic_edit_ = 0x7f0800ed;

    public static int ic_end_call = 0x7f0800ee;

    public static int ic_eye = 0x7f0800ef;

    public static int ic_forward = 0x7f0800f0;

    public static int ic_green_logo = 0x7f0800f1;

    public static int ic_her = 0x7f0800f2;

    public static int ic_her_my = 0x7f0800f3;

    public static int ic_her_other_message = 0x7f0800f4;

    public static int ic_hour_active = 0x7f0800f5;

    public static int ic_image_square = 0x7f0800f6;

    public static int ic_intro_0 = 0x7f0800f7;

    public static int ic_intro_1 = 0x7f0800f8;

    public static int ic_intro_2 = 0x7f0800f9;

    public static int ic_intro_3 = 0x7f0800fa;

    public static int ic_intro_4 = 0x7f0800fb;

    public static int ic_intro_5 = 0x7f0800fc;

    public static int ic_intro_6 = 0x7f0800fd;

    public static int ic_keyboard_input = 0x7f0800ff;

    public static int ic_launcher_background = 0x7f080100;

    public static int ic_launcher_foreground = 0x7f080101;

    public static int ic_local_db = 0x7f080102;

    public static int ic_local_pin = 0x7f080103;

    public static int ic_logo_small = 0x7f080104;

    public static int ic_media_all = 0x7f080108;

    public static int ic_media_file = 0x7f080109;

    public static int ic_message_bubble = 0x7f08010a;

    public static int ic_message_bubble_my = 0x7f08010b;

    public static int ic_message_read = 0x7f08010c;

    public static int ic_message_received = 0x7f08010d;

    public static int ic_message_send = 0x7f08010e;

    public static int ic_messega_received = 0x7f08010f;

    public static int ic_micro = 0x7f080110;

    public static int ic_micro_disable = 0x7f080111;

    public static int ic_microphone = 0x7f080112;

    public static int ic_not_online_dot = 0x7f080117;

    public static int ic_notification_badge_1size = 0x7f080118;

    public static int ic_notification_badge_2size = 0x7f080119;

    public static int ic_notification_badge_3size = 0x7f08011a;

    public static int ic_notification_badge_4size = 0x7f08011b;

    public static int ic_notification_badge_5size = 0x7f08011c;

    public static int ic_online_dot = 0x7f08011d;

    public static int ic_phone_call = 0x7f08011e;

    public static int ic_phone_call_white = 0x7f08011f;

    public static int ic_phone_incoming = 0x7f080120;

    public static int ic_phone_outgoing = 0x7f080121;

    public static int ic_phone_outgoing_green = 0x7f080122;

    public static int ic_phone_outgoing_large = 0x7f080123;

    public static int ic_phone_slash = 0x7f080124;

    public static int ic_phone_white = 0x7f080125;

    public static int ic_phone_x = 0x7f080126;

    public static int ic_plus_circle = 0x7f080127;

    public static int ic_private = 0x7f080128;

    public static int ic_progres_download_file = 0x7f080129;

    public static int ic_push = 0x7f08012a;

    public static int ic_replay = 0x7f08012b;

    public static int ic_scan = 0x7f08012c;

    public static int ic_send_message = 0x7f08012e;

    public static int ic_settings = 0x7f08012f;

    public static int ic_share_profile = 0x7f080130;

    public static int ic_share_qr_code = 0x7f080131;

    public static int ic_signal = 0x7f080132;

    public static int ic_sonar = 0x7f080133;

    public static int ic_start_call = 0x7f080134;

    public static int ic_support = 0x7f080135;

    public static int ic_switch_camera = 0x7f080136;

    public static int ic_switch_trumb_false = 0x7f080137;

    public static int ic_switch_trumb_false_list = 0x7f080138;

    public static int ic_switch_trumb_true = 0x7f080139;

    public static int ic_switch_trumb_true_list = 0x7f08013a;

    public static int ic_thumbs_up = 0x7f08013b;

    public static int ic_trash = 0x7f08013c;

    public static int ic_video_camera = 0x7f08013d;

    public static int ic_video_camera_white = 0x7f08013e;

    public static int ic_x = 0x7f08013f;

    public static int selected_dot = 0x7f080189;

    public static int selected_input_pin_digital = 0x7f08018a;

    public static int selector_btn_green = 0x7f08018b;

    public static int selector_btn_selected = 0x7f08018c;

    public static int selector_enable_text_green = 0x7f08018d;

    public static int tab_pager_selector = 0x7f08018e;

    public static int thumb = 0x7f080190;

    public static int top_navigation = 0x7f080193;

    public static int track = 0x7f080194;

    public static int vide_border = 0x7f080195;

    public static int view_hide_my_msg = 0x7f080196;

    public static int view_hide_other_msg = 0x7f080197;

    public static int white_back_border_green = 0x7f080198;

    public static int white_back_border_grey = 0x7f080199;

    private drawable() {}
  }

  public static final class font {
    public static int inter = 0x7f090000;

    public static int lugatype = 0x7f090001;

    private font() {}
  }

  public static final class id {
    public static int action_changeRoleFragment_to_usersProfileFragment = 0x7f0a003a;

    public static int action_contactCallFragment_to_contactProfileFragment = 0x7f0a003b;

    public static int action_contactCallFragment_to_inputNumberCallFragment = 0x7f0a003c;

    public static int action_contactProfileFragment_to_privateChatFragment = 0x7f0a003d;

    public static int action_createGroupFragment_to_createSettingsGroupFragment = 0x7f0a0040;

    public static int action_deviceFragment_to_confirmNewDeviceFragment = 0x7f0a0041;

    public static int action_editGroupFragment_to_addUserGroupFragment = 0x7f0a0043;

    public static int action_groupChatFragment_to_forwardMsgFragment = 0x7f0a0044;

    public static int action_groupChatFragment_to_imageGalleryFragment = 0x7f0a0045;

    public static int action_groupChatFragment_to_settingsGroupFragment = 0x7f0a0046;

    public static int action_groupChatFragment_to_usersProfileFragment = 0x7f0a0047;

    public static int action_inputNumberCallFragment_to_privateChatFragment = 0x7f0a0049;

    public static int action_mainAuthFragment_to_signInFragment = 0x7f0a004a;

    public static int action_mainAuthFragment_to_signOutServerSelectNameFragment = 0x7f0a004b;

    public static int action_mainAuthFragment_to_supportFragment2 = 0x7f0a004c;

    public static int action_navHomeChats_to_createGroupFragment = 0x7f0a0052;

    public static int action_navHomeChats_to_groupChatFragment = 0x7f0a0053;

    public static int action_navHomeChats_to_privateChatFragment = 0x7f0a0054;

    public static int action_navHomeSettings_to_changeProfileFragment = 0x7f0a0055;

    public static int action_navHomeSettings_to_deviceFragment = 0x7f0a0056;

    public static int action_navHomeSettings_to_localeFragment = 0x7f0a0057;

    public static int action_navHomeSettings_to_pinSettingsFragment = 0x7f0a0058;

    public static int action_navHomeSettings_to_privacyFragment = 0x7f0a0059;

    public static int action_navHomeSettings_to_privacyPolicyFragment = 0x7f0a005a;

    public static int action_navHomeSettings_to_supportFragment = 0x7f0a005b;

    public static int action_pinSettingsFragment_to_inputPinFragment = 0x7f0a005c;

    public static int action_privacyFragment_to_activeSessionsFragment = 0x7f0a005d;

    public static int action_privacyFragment_to_hideMsgFragment = 0x7f0a005e;

    public static int action_privateChatFragment_to_forwardMsgFragment = 0x7f0a005f;

    public static int action_privateChatFragment_to_imageGalleryFragment = 0x7f0a0060;

    public static int action_privateChatFragment_to_usersProfileFragment = 0x7f0a0061;

    public static int action_requestKeyGuestFragment_to_supportFragment2 = 0x7f0a0062;

    public static int action_settingsGroupFragment_to_addUserGroupFragment = 0x7f0a0063;

    public static int action_settingsGroupFragment_to_changeRoleFragment = 0x7f0a0064;

    public static int action_settingsGroupFragment_to_editGroupFragment = 0x7f0a0065;

    public static int action_settingsGroupFragment_to_usersProfileFragment = 0x7f0a0066;

    public static int action_signInFragment_to_requestKeyGuestFragment = 0x7f0a0067;

    public static int action_signInFragment_to_supportFragment2 = 0x7f0a0068;

    public static int action_signOutFragment_to_signOutPasswordFragment = 0x7f0a0069;

    public static int action_signOutFragment_to_supportFragment2 = 0x7f0a006a;

    public static int action_signOutPasswordFragment_to_supportFragment2 = 0x7f0a006b;

    public static int action_signOutServerSelectNameFragment_to_signOutFragment = 0x7f0a006c;

    public static int action_signOutServerSelectNameFragment_to_supportFragment2 = 0x7f0a006d;

    public static int action_usersProfileFragment_to_privateChatFragment = 0x7f0a006f;

    public static int activeSessionsFragment = 0x7f0a0071;

    public static int addUserGroupFragment = 0x7f0a0074;

    public static int appBarLayout = 0x7f0a0082;

    public static int barcodeScannerView = 0x7f0a008b;

    public static int btnAddDevice = 0x7f0a0097;

    public static int btnApply = 0x7f0a0098;

    public static int btnBack = 0x7f0a0099;

    public static int btnCheck = 0x7f0a009a;

    public static int btnClose = 0x7f0a009b;

    public static int btnConfirm = 0x7f0a009c;

    public static int btnContinue = 0x7f0a009d;

    public static int btnGenerate = 0x7f0a009e;

    public static int btnGone = 0x7f0a009f;

    public static int btnLogOut = 0x7f0a00a0;

    public static int btnNext = 0x7f0a00a1;

    public static int btnRefresh = 0x7f0a00a2;

    public static int btnScanCode = 0x7f0a00a3;

    public static int btnSendCode = 0x7f0a00a4;

    public static int btnSignIn = 0x7f0a00a5;

    public static int btnSignOut = 0x7f0a00a6;

    public static int btnSubmit = 0x7f0a00a7;

    public static int cbSelected = 0x7f0a00ad;

    public static int cgUsers = 0x7f0a00b3;

    public static int changeProfileFragment = 0x7f0a00b7;

    public static int changeRoleFragment = 0x7f0a00b8;

    public static int clDownloadFile = 0x7f0a00bd;

    public static int clEditMsg = 0x7f0a00be;

    public static int clMenu = 0x7f0a00bf;

    public static int clMessage = 0x7f0a00c0;

    public static int clMessageOM = 0x7f0a00c1;

    public static int clReplay = 0x7f0a00c2;

    public static int clRoot = 0x7f0a00c3;

    public static int clSendFile = 0x7f0a00c4;

    public static int clTimer = 0x7f0a00c5;

    public static int confirmNewDeviceFragment = 0x7f0a00ce;

    public static int constraintLayout = 0x7f0a00d1;

    public static int contactCallFragment = 0x7f0a00d3;

    public static int contactProfileFragment = 0x7f0a00d4;

    public static int crMain = 0x7f0a00dd;

    public static int createGroupFragment = 0x7f0a00df;

    public static int createSettingsGroupFragment = 0x7f0a00e0;

    public static int cvCallType = 0x7f0a00e5;

    public static int deviceFragment = 0x7f0a00f3;

    public static int editGroupFragment = 0x7f0a010a;

    public static int etCode = 0x7f0a0114;

    public static int etContactInfo = 0x7f0a0115;

    public static int etDevice = 0x7f0a0116;

    public static int etGroupTitle = 0x7f0a0117;

    public static int etNickName = 0x7f0a0118;

    public static int etNumber = 0x7f0a0119;

    public static int etPassword = 0x7f0a011a;

    public static int etPasswordConfirm = 0x7f0a011b;

    public static int etProblemDesc = 0x7f0a011c;

    public static int etProblemTitle = 0x7f0a011d;

    public static int etSecretKey = 0x7f0a011e;

    public static int etSendMessage = 0x7f0a011f;

    public static int etServerNumber = 0x7f0a0120;

    public static int forwardMsgFragment = 0x7f0a0136;

    public static int gContinue = 0x7f0a013a;

    public static int gDownload = 0x7f0a013b;

    public static int gExcluded = 0x7f0a013c;

    public static int gForFile = 0x7f0a013d;

    public static int gHideM = 0x7f0a013e;

    public static int gHideO = 0x7f0a013f;

    public static int gOpenContact = 0x7f0a0140;

    public static int gPasswordCheck = 0x7f0a0141;

    public static int gPromo = 0x7f0a0142;

    public static int gSelectServer = 0x7f0a0143;

    public static int groupChatFragment = 0x7f0a014a;

    public static int hideMsgFragment = 0x7f0a0150;

    public static int iDate1 = 0x7f0a0159;

    public static int iHome = 0x7f0a015a;

    public static int iHomeSteps = 0x7f0a015b;

    public static int iMyMsg1 = 0x7f0a015c;

    public static int iThisDevise = 0x7f0a015d;

    public static int icAlert = 0x7f0a015e;

    public static int icClearNickName = 0x7f0a015f;

    public static int icConnectContact = 0x7f0a0160;

    public static int icCreateGroup = 0x7f0a0161;

    public static int icDone = 0x7f0a0162;

    public static int icLogo = 0x7f0a0163;

    public static int icSignal = 0x7f0a0164;

    public static int imageGalleryFragment = 0x7f0a016c;

    public static int imgIntro = 0x7f0a016d;

    public static int inputNumberCallFragment = 0x7f0a0172;

    public static int inputPinFragment = 0x7f0a0173;

    public static int ivAddFile = 0x7f0a017a;

    public static int ivAddPhoto = 0x7f0a017b;

    public static int ivAudio = 0x7f0a017c;

    public static int ivAvatar = 0x7f0a017d;

    public static int ivBack = 0x7f0a017e;

    public static int ivBoarderQrCode = 0x7f0a017f;

    public static int ivCall = 0x7f0a0180;

    public static int ivCallType = 0x7f0a0181;

    public static int ivCamera = 0x7f0a0182;

    public static int ivClose = 0x7f0a0183;

    public static int ivCloseEditMsg = 0x7f0a0184;

    public static int ivCloseTimer = 0x7f0a0185;

    public static int ivCopy = 0x7f0a0186;

    public static int ivDigital1 = 0x7f0a0187;

    public static int ivDigital2 = 0x7f0a0188;

    public static int ivDigital3 = 0x7f0a0189;

    public static int ivDigital4 = 0x7f0a018a;

    public static int ivDigital5 = 0x7f0a018b;

    public static int ivDigital6 = 0x7f0a018c;

    public static int ivEditMsg = 0x7f0a018d;

    public static int ivEndCall = 0x7f0a018e;

    public static int ivFastSend = 0x7f0a018f;

    public static int ivFile = 0x7f0a0190;

    public static int ivHer = 0x7f0a0191;

    public static int ivHerOM = 0x7f0a0192;

    public static int ivImage = 0x7f0a0193;

    public static int ivIncomingEndCall = 0x7f0a0194;

    public static int ivIncomingStartCall = 0x7f0a0195;

    public static int ivMessageStatus = 0x7f0a0196;

    public static int ivMicro = 0x7f0a0197;

    public static int ivMicrophone = 0x7f0a0198;

    public static int ivOnline = 0x7f0a0199;

    public static int ivPlanet = 0x7f0a019a;

    public static int ivQrCode = 0x7f0a019b;

    public static int ivScan = 0x7f0a019c;

    public static int ivSendMessage = 0x7f0a019d;

    public static int ivSonar = 0x7f0a019e;

    public static int ivSupport = 0x7f0a019f;

    public static int ivSwitchCamera = 0x7f0a01a0;

    public static int ivTime = 0x7f0a01a1;

    public static int ivToDown = 0x7f0a01a2;

    public static int linearLayout = 0x7f0a01ae;

    public static int linearLayout2 = 0x7f0a01af;

    public static int llAction = 0x7f0a01b2;

    public static int llCallAction = 0x7f0a01b3;

    public static int llContainer = 0x7f0a01b4;

    public static int llFastSend = 0x7f0a01b5;

    public static int llIncomingCallAction = 0x7f0a01b6;

    public static int llPoint = 0x7f0a01b7;

    public static int llTimer = 0x7f0a01b8;

    public static int localVideoView = 0x7f0a01b9;

    public static int localeFragment = 0x7f0a01bb;

    public static int main = 0x7f0a01bf;

    public static int mainAuthFragment = 0x7f0a01c0;

    public static int mobile_navigation = 0x7f0a01dd;

    public static int navAuth = 0x7f0a01fd;

    public static int navHomeChats = 0x7f0a01fe;

    public static int navHomeContacts = 0x7f0a01ff;

    public static int navHomeSettings = 0x7f0a0200;

    public static int navMain = 0x7f0a0201;

    public static int navMainHost = 0x7f0a0202;

    public static int numberPicker = 0x7f0a0217;

    public static int pbDownload = 0x7f0a0235;

    public static int pbDownloadFile = 0x7f0a0236;

    public static int pbLoadMessage = 0x7f0a0237;

    public static int pbRegistration = 0x7f0a0238;

    public static int pinSettingsFragment = 0x7f0a023c;

    public static int privacyFragment = 0x7f0a0241;

    public static int privacyPolicyFragment = 0x7f0a0242;

    public static int privateChatFragment = 0x7f0a0243;

    public static int progress = 0x7f0a0244;

    public static int rbAdmin = 0x7f0a0249;

    public static int rbListener = 0x7f0a024a;

    public static int rbModerator = 0x7f0a024b;

    public static int rbSelect = 0x7f0a024c;

    public static int rbUser = 0x7f0a024d;

    public static int recyclerView = 0x7f0a024f;

    public static int remoteVideoView = 0x7f0a0250;

    public static int requestKeyGuestFragment = 0x7f0a0252;

    public static int rgRole = 0x7f0a0256;

    public static int root = 0x7f0a025b;

    public static int rvActiveSeances = 0x7f0a025f;

    public static int rvAllCalls = 0x7f0a0260;

    public static int rvAllChats = 0x7f0a0261;

    public static int rvMessage = 0x7f0a0262;

    public static int rvSearch = 0x7f0a0263;

    public static int rvUsers = 0x7f0a0264;

    public static int scDeleteDate = 0x7f0a0268;

    public static int scFaceId = 0x7f0a0269;

    public static int scNumberOfAttempts = 0x7f0a026a;

    public static int searchView = 0x7f0a0272;

    public static int settingsGroupFragment = 0x7f0a0280;

    public static int signInFragment = 0x7f0a0287;

    public static int signOutFragment = 0x7f0a0288;

    public static int signOutPasswordFragment = 0x7f0a0289;

    public static int signOutServerSelectNameFragment = 0x7f0a028a;

    public static int supportFragment = 0x7f0a02ad;

    public static int supportFragment2 = 0x7f0a02ae;

    public static int svScroll = 0x7f0a02b0;

    public static int svSearch = 0x7f0a02b1;

    public static int swBlockContact = 0x7f0a02b2;

    public static int swHideMsg = 0x7f0a02b3;

    public static int swOpenContact = 0x7f0a02b4;

    public static int swServerSelect = 0x7f0a02b5;

    public static int tabLayout = 0x7f0a02b6;

    public static int tilCode = 0x7f0a02d5;

    public static int tilContactInfo = 0x7f0a02d6;

    public static int tilDevice = 0x7f0a02d7;

    public static int tilNickName = 0x7f0a02d8;

    public static int tilPassword = 0x7f0a02d9;

    public static int tilPasswordConfirm = 0x7f0a02da;

    public static int tilProblemDesc = 0x7f0a02db;

    public static int tilProblemTitle = 0x7f0a02dc;

    public static int tilSecretKey = 0x7f0a02dd;

    public static int tilServerNumber = 0x7f0a02de;

    public static int tvActiveDevise = 0x7f0a02f2;

    public static int tvActiveSessions = 0x7f0a02f3;

    public static int tvActiveSessionsCount = 0x7f0a02f4;

    public static int tvAddEmail = 0x7f0a02f5;

    public static int tvAddMember = 0x7f0a02f6;

    public static int tvAdmin = 0x7f0a02f7;

    public static int tvAllUsers = 0x7f0a02f8;

    public static int tvArm = 0x7f0a02f9;

    public static int tvAudioCall = 0x7f0a02fa;

    public static int tvAutoLogOut = 0x7f0a02fb;

    public static int tvBack = 0x7f0a02fc;

    public static int tvBalance = 0x7f0a02fd;

    public static int tvBornInUkraine = 0x7f0a02fe;

    public static int tvCall = 0x7f0a02ff;

    public static int tvCallDuration = 0x7f0a0300;

    public static int tvCallTitle = 0x7f0a0301;

    public static int tvCallType = 0x7f0a0302;

    public static int tvCamelCase = 0x7f0a0303;

    public static int tvCancel = 0x7f0a0304;

    public static int tvChange = 0x7f0a0305;

    public static int tvChangePin = 0x7f0a0306;

    public static int tvChat = 0x7f0a0307;

    public static int tvCheckPasswordDescription = 0x7f0a0308;

    public static int tvChooseFromGallery = 0x7f0a0309;

    public static int tvClearMsg = 0x7f0a030a;

    public static int tvClose = 0x7f0a030b;

    public static int tvCode = 0x7f0a030c;

    public static int tvCodePeriodTitle = 0x7f0a030d;

    public static int tvConnection = 0x7f0a030e;

    public static int tvCopy = 0x7f0a030f;

    public static int tvCountNewMessage = 0x7f0a0310;

    public static int tvCountSendFile = 0x7f0a0311;

    public static int tvCreate = 0x7f0a0312;

    public static int tvDate = 0x7f0a0313;

    public static int tvDe = 0x7f0a0314;

    public static int tvDelete = 0x7f0a0315;

    public static int tvDeleteDataDesc = 0x7f0a0316;

    public static int tvDeleteDigital = 0x7f0a0317;

    public static int tvDemoServer = 0x7f0a0318;

    public static int tvDesc = 0x7f0a0319;

    public static int tvDescription = 0x7f0a031a;

    public static int tvDescriptionSecond = 0x7f0a031b;

    public static int tvDevice = 0x7f0a031c;

    public static int tvDigit = 0x7f0a031d;

    public static int tvDigital1 = 0x7f0a031e;

    public static int tvDigital10 = 0x7f0a031f;

    public static int tvDigital2 = 0x7f0a0320;

    public static int tvDigital3 = 0x7f0a0321;

    public static int tvDigital4 = 0x7f0a0322;

    public static int tvDigital5 = 0x7f0a0323;

    public static int tvDigital6 = 0x7f0a0324;

    public static int tvDigital7 = 0x7f0a0325;

    public static int tvDigital8 = 0x7f0a0326;

    public static int tvDigital9 = 0x7f0a0327;

    public static int tvDownloadFileTitle = 0x7f0a0328;

    public static int tvDownloadTitle = 0x7f0a0329;

    public static int tvEdit = 0x7f0a032a;

    public static int tvEditMsg = 0x7f0a032b;

    public static int tvEditMsgTitle = 0x7f0a032c;

    public static int tvEditStatus = 0x7f0a032d;

    public static int tvEmailDesc = 0x7f0a032e;

    public static int tvEn = 0x7f0a032f;

    public static int tvEnterCode = 0x7f0a0330;

    public static int tvEnterCodeLeft = 0x7f0a0331;

    public static int tvEnterServerCode = 0x7f0a0332;

    public static int tvEnterpriseDesc = 0x7f0a0333;

    public static int tvExcluded = 0x7f0a0334;

    public static int tvExitChat = 0x7f0a0335;

    public static int tvForward = 0x7f0a0336;

    public static int tvForwardFrom = 0x7f0a0337;

    public static int tvForwardMsg = 0x7f0a0338;

    public static int tvForwardMsgTitle = 0x7f0a0339;

    public static int tvForwardTitle = 0x7f0a033a;

    public static int tvGlobalDesc = 0x7f0a033b;

    public static int tvGroupMedia = 0x7f0a033c;

    public static int tvGroupTitle = 0x7f0a033d;

    public static int tvHideScreenMessage = 0x7f0a033e;

    public static int tvHint = 0x7f0a033f;

    public static int tvHourActive = 0x7f0a0340;

    public static int tvIcon = 0x7f0a0341;

    public static int tvId = 0x7f0a0342;

    public static int tvIdValue = 0x7f0a0343;

    public static int tvIncomingCall = 0x7f0a0344;

    public static int tvInfo = 0x7f0a0345;

    public static int tvInfoDesc = 0x7f0a0346;

    public static int tvInfoServer = 0x7f0a0347;

    public static int tvInfoTitle = 0x7f0a0348;

    public static int tvInputNumber = 0x7f0a0349;

    public static int tvLang = 0x7f0a034a;

    public static int tvLangValue = 0x7f0a034b;

    public static int tvLatin = 0x7f0a034c;

    public static int tvLeftTime = 0x7f0a034d;

    public static int tvLength = 0x7f0a034e;

    public static int tvLinck = 0x7f0a034f;

    public static int tvListTrusteePeople = 0x7f0a0350;

    public static int tvListener = 0x7f0a0351;

    public static int tvLocalDB = 0x7f0a0352;

    public static int tvLocalPIN = 0x7f0a0353;

    public static int tvLogOut = 0x7f0a0354;

    public static int tvLoginError = 0x7f0a0355;

    public static int tvLogoDescription = 0x7f0a0356;

    public static int tvLogoTitle = 0x7f0a0357;

    public static int tvLogout = 0x7f0a0358;

    public static int tvLogoutAction = 0x7f0a0359;

    public static int tvMedia = 0x7f0a035a;

    public static int tvMessage = 0x7f0a035b;

    public static int tvMessageOM = 0x7f0a035c;

    public static int tvModerator = 0x7f0a035d;

    public static int tvMsgCount = 0x7f0a035e;

    public static int tvName = 0x7f0a035f;

    public static int tvNew = 0x7f0a0360;

    public static int tvNext = 0x7f0a0361;

    public static int tvNick = 0x7f0a0362;

    public static int tvNickDescription = 0x7f0a0363;

    public static int tvNickInGroupChat = 0x7f0a0364;

    public static int tvNickName = 0x7f0a0365;

    public static int tvNumber = 0x7f0a0366;

    public static int tvOk = 0x7f0a0367;

    public static int tvOnline = 0x7f0a0368;

    public static int tvOpenTimeDescription = 0x7f0a0369;

    public static int tvOpenTimeValue = 0x7f0a036a;

    public static int tvOr = 0x7f0a036b;

    public static int tvOtherUser = 0x7f0a036c;

    public static int tvParticipant = 0x7f0a036d;

    public static int tvPass = 0x7f0a036e;

    public static int tvPassAndEmail = 0x7f0a036f;

    public static int tvPassChange = 0x7f0a0370;

    public static int tvPassSafe = 0x7f0a0371;

    public static int tvPassSafeChange = 0x7f0a0372;

    public static int tvPassSafeDesc = 0x7f0a0373;

    public static int tvPassSafeLastChage = 0x7f0a0374;

    public static int tvPasswordDescription = 0x7f0a0375;

    public static int tvPasswordError = 0x7f0a0376;

    public static int tvPay = 0x7f0a0377;

    public static int tvPhoneCall = 0x7f0a0378;

    public static int tvPinDesc = 0x7f0a0379;

    public static int tvPinOff = 0x7f0a037a;

    public static int tvPinOn = 0x7f0a037b;

    public static int tvPlus = 0x7f0a037c;

    public static int tvPrivatePolice = 0x7f0a037d;

    public static int tvPrivetSettings = 0x7f0a037e;

    public static int tvProgress = 0x7f0a037f;

    public static int tvPromo = 0x7f0a0380;

    public static int tvPush = 0x7f0a0381;

    public static int tvReplay = 0x7f0a0382;

    public static int tvReplayMsg = 0x7f0a0383;

    public static int tvReplayTitle = 0x7f0a0384;

    public static int tvResendTimer = 0x7f0a0385;

    public static int tvRole = 0x7f0a0386;

    public static int tvSame = 0x7f0a0387;

    public static int tvSave = 0x7f0a0388;

    public static int tvSearch = 0x7f0a0389;

    public static int tvSecretPass = 0x7f0a038a;

    public static int tvSelect = 0x7f0a038b;

    public static int tvSelectServerTitle = 0x7f0a038c;

    public static int tvSendFileTitle = 0x7f0a038d;

    public static int tvServerByCode = 0x7f0a038e;

    public static int tvServerTitle = 0x7f0a038f;

    public static int tvShareProfile = 0x7f0a0390;

    public static int tvShareQR = 0x7f0a0391;

    public static int tvSubsDesc = 0x7f0a0392;

    public static int tvSubsTime = 0x7f0a0393;

    public static int tvSubscription = 0x7f0a0394;

    public static int tvSupport = 0x7f0a0395;

    public static int tvSupportDesc = 0x7f0a0396;

    public static int tvTakePhoto = 0x7f0a0397;

    public static int tvThisDevise = 0x7f0a0398;

    public static int tvThumbsUp = 0x7f0a0399;

    public static int tvTime = 0x7f0a039a;

    public static int tvTimeOM = 0x7f0a039b;

    public static int tvTimer = 0x7f0a039c;

    public static int tvTitle = 0x7f0a039d;

    public static int tvTitleDesc = 0x7f0a039e;

    public static int tvTitleInfo = 0x7f0a039f;

    public static int tvTrusteeTitle = 0x7f0a03a0;

    public static int tvTryCountNumber = 0x7f0a03a1;

    public static int tvTryCountTitle = 0x7f0a03a2;

    public static int tvUa = 0x7f0a03a3;

    public static int tvUnique = 0x7f0a03a4;

    public static int tvUser = 0x7f0a03a5;

    public static int tvVersion = 0x7f0a03a6;

    public static int tvVersionValue = 0x7f0a03a7;

    public static int tvVideoCall = 0x7f0a03a8;

    public static int tvWeWeInfo = 0x7f0a03a9;

    public static int tvWeWeNumber = 0x7f0a03aa;

    public static int tvWeweId = 0x7f0a03ab;

    public static int tvWeweSettings = 0x7f0a03ac;

    public static int usersProfileFragment = 0x7f0a03b2;

    public static int vBack = 0x7f0a03b3;

    public static int vBackFull = 0x7f0a03b4;

    public static int vBackVideo = 0x7f0a03b5;

    public static int vCheckDe = 0x7f0a03b6;

    public static int vCheckEn = 0x7f0a03b7;

    public static int vCheckUa = 0x7f0a03b8;

    public static int vHideForward = 0x7f0a03b9;

    public static int vHideMM = 0x7f0a03ba;

    public static int vHideMT = 0x7f0a03bb;

    public static int vHideNick = 0x7f0a03bc;

    public static int vHideOM = 0x7f0a03bd;

    public static int vHideOT = 0x7f0a03be;

    public static int vHideReplay = 0x7f0a03bf;

    public static int vImgBack = 0x7f0a03c0;

    public static int vInputNumber = 0x7f0a03c1;

    public static int vMessage = 0x7f0a03c2;

    public static int vMessage1 = 0x7f0a03c3;

    public static int vMessage2 = 0x7f0a03c4;

    public static int vMessage3 = 0x7f0a03c5;

    public static int vMessageBack = 0x7f0a03c6;

    public static int vOtherMsg = 0x7f0a03c7;

    public static int vSeparate = 0x7f0a03c8;

    public static int vSeparate1 = 0x7f0a03c9;

    public static int vSeparate10 = 0x7f0a03ca;

    public static int vSeparate11 = 0x7f0a03cb;

    public static int vSeparate2 = 0x7f0a03cc;

    public static int vSeparate3 = 0x7f0a03cd;

    public static int vSeparate33 = 0x7f0a03ce;

    public static int vSeparate4 = 0x7f0a03cf;

    public static int vSeparate5 = 0x7f0a03d0;

    public static int vSeparate6 = 0x7f0a03d1;

    public static int vSeparate7 = 0x7f0a03d2;

    public static int vSeparate8 = 0x7f0a03d3;

    public static int vSeparate9 = 0x7f0a03d4;

    public static int vSeparateBottom = 0x7f0a03d5;

    public static int vSeparateBottomCall = 0x7f0a03d6;

    public static int vSeparateEdit = 0x7f0a03d7;

    public static int vSeparateTop = 0x7f0a03d8;

    public static int vSeparatorL = 0x7f0a03d9;

    public static int vSeparatorR = 0x7f0a03da;

    public static int vStart = 0x7f0a03db;

    public static int vTop = 0x7f0a03dc;

    public static int vUserMsg = 0x7f0a03dd;

    public static int videoContainer = 0x7f0a03df;

    public static int view = 0x7f0a03e0;

    public static int viewPager = 0x7f0a03e1;

    public static int wvPrivacy = 0x7f0a03f3;

    private id() {}
  }

  public static final class layout {
    public static int activity_auth = 0x7f0d001c;

    public static int activity_call = 0x7f0d001d;

    public static int activity_intro = 0x7f0d001e;

    public static int activity_license = 0x7f0d001f;

    public static int activity_main = 0x7f0d0020;

    public static int activity_old_version = 0x7f0d0021;

    public static int activity_pin = 0x7f0d0022;

    public static int activity_qr_scan = 0x7f0d0023;

    public static int activity_splash = 0x7f0d0024;

    public static int activity_subscription = 0x7f0d0025;

    public static int change_profile_settings = 0x7f0d0026;

    public static int dialog_gallery = 0x7f0d0037;

    public static int fragment_active_sessions = 0x7f0d0039;

    public static int fragment_add_user_grop = 0x7f0d003a;

    public static int fragment_all_chats = 0x7f0d003b;

    public static int fragment_auth_main = 0x7f0d003c;

    public static int fragment_call_input = 0x7f0d003d;

    public static int fragment_change_role_user_grop = 0x7f0d003e;

    public static int fragment_chat = 0x7f0d003f;

    public static int fragment_confirm_new_device = 0x7f0d0040;

    public static int fragment_contact_users_profile = 0x7f0d0041;

    public static int fragment_contakts = 0x7f0d0042;

    public static int fragment_contakts_call = 0x7f0d0043;

    public static int fragment_create_grop = 0x7f0d0044;

    public static int fragment_create_settings_grop = 0x7f0d0045;

    public static int fragment_device = 0x7f0d0046;

    public static int fragment_edit_grop = 0x7f0d0047;

    public static int fragment_forward_msg = 0x7f0d0048;

    public static int fragment_genarate_code = 0x7f0d0049;

    public static int fragment_group = 0x7f0d004a;

    public static int fragment_hide_msg = 0x7f0d004b;

    public static int fragment_image_gallery = 0x7f0d004c;

    public static int fragment_inotro_five = 0x7f0d004d;

    public static int fragment_inotro_four = 0x7f0d004e;

    public static int fragment_inotro_one = 0x7f0d004f;

    public static int fragment_inotro_six = 0x7f0d0050;

    public static int fragment_inotro_three = 0x7f0d0051;

    public static int fragment_inotro_two = 0x7f0d0052;

    public static int fragment_internal_subscription = 0x7f0d0053;

    public static int fragment_pin_input = 0x7f0d0054;

    public static int fragment_pin_settings = 0x7f0d0055;

    public static int fragment_privacy = 0x7f0d0056;

    public static int fragment_privacy_policy = 0x7f0d0057;

    public static int fragment_request_key_guest = 0x7f0d0058;

    public static int fragment_select_languages = 0x7f0d0059;

    public static int fragment_server_select = 0x7f0d005a;

    public static int fragment_settings = 0x7f0d005b;

    public static int fragment_settings_grop = 0x7f0d005c;

    public static int fragment_settings_local = 0x7f0d005d;

    public static int fragment_sign_in = 0x7f0d005e;

    public static int fragment_sign_out_nick_name = 0x7f0d005f;

    public static int fragment_sign_out_password = 0x7f0d0060;

    public static int fragment_support = 0x7f0d0061;

    public static int fragment_users_profile = 0x7f0d0062;

    public static int include_home_search = 0x7f0d0065;

    public static int include_intro = 0x7f0d0066;

    public static int include_intro_steps = 0x7f0d0067;

    public static int item_chats = 0x7f0d0068;

    public static int item_chats_for_forward = 0x7f0d0069;

    public static int item_contact_calls = 0x7f0d006a;

    public static int item_create_group = 0x7f0d006b;

    public static int item_create_settings_group = 0x7f0d006c;

    public static int item_date = 0x7f0d006d;

    public static int item_devise = 0x7f0d006e;

    public static int item_my_message = 0x7f0d006f;

    public static int item_other_message = 0x7f0d0070;

    public static int item_other_message_group = 0x7f0d0071;

    public static int item_search_user = 0x7f0d0072;

    public static int item_system_msg = 0x7f0d0073;

    public static int item_tools_chat = 0x7f0d0074;

    private layout() {}
  }

  public static final class menu {
    public static int home_bottom_nav_menu = 0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_round = 0x7f100001;

    private mipmap() {}
  }

  public static final class navigation {
    public static int auth_navigation = 0x7f110000;

    public static int main_navigation = 0x7f110001;

    private navigation() {}
  }

  public static final class raw {
    public static int busy = 0x7f130000;

    public static int dialing = 0x7f130001;

    public static int new_message = 0x7f130004;

    public static int radar = 0x7f130005;

    public static int sonar = 0x7f130006;

    private raw() {}
  }

  public static final class string {
    public static int _000 = 0x7f140000;

    public static int _1_day = 0x7f140001;

    public static int _7_days = 0x7f140002;

    public static int add_device = 0x7f14001e;

    public static int add_member = 0x7f14001f;

    public static int admin = 0x7f140020;

    public static int all_data_and_keys_for_user_username_will_be_permanently_deleted_after_that_the_application_will_enter_login_or_registration_mode = 0x7f140021;

    public static int an_error_occurred_while_decoding_the_key_you_may_have_entered_the_wrong_code = 0x7f140022;

    public static int app_name = 0x7f140024;

    public static int apply = 0x7f140027;

    public static int auto_delete_message = 0x7f140028;

    public static int back = 0x7f140029;

    public static int born_in_ukraine = 0x7f14002a;

    public static int busy = 0x7f140031;

    public static int call_service_error = 0x7f140039;

    public static int can_receive_chat_messages_receive_push_notifications_send_and_delete_their_own_messages_view_group_members_and_add_other_users_to_the_group = 0x7f14003a;

    public static int can_receive_chat_messages_receive_push_see_the_composition_of_the_group = 0x7f14003b;

    public static int cancelled = 0x7f14003c;

    public static int chat_view = 0x7f140040;

    public static int choose_from_gallery = 0x7f140041;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f140045;

    public static int confirm = 0x7f140058;

    public static int connect_to_another_device = 0x7f14005a;

    public static int connection_request = 0x7f14005b;

    public static int contact_your_system_administrator = 0x7f14005c;

    public static int decoding_error = 0x7f14005d;

    public static int device_id = 0x7f140063;

    public static int device_password = 0x7f140064;

    public static int do_you_want_to_start_the_pairing_procedure_with_another_device = 0x7f140065;

    public static int enter_promo_code = 0x7f140067;

    public static int enter_promo_code_to_renew_subscription = 0x7f140068;

    public static int enter_the_password_displayed_below_on_the_device_you_want_to_add = 0x7f140069;

    public static int enter_the_password_displayed_on_the_main_device = 0x7f14006a;

    public static int enter_the_password_on_the_new_device = 0x7f14006b;

    public static int exit_chat = 0x7f14006e;

    public static int feedback = 0x7f140073;

    public static int gcm_defaultSenderId = 0x7f14007b;

    public static int generate = 0x7f14007c;

    public static int generate_a_promo_code_and_share_it_with_another_user = 0x7f14007d;

    public static int generated_code = 0x7f14007e;

    public static int go_to_payment_ = 0x7f140082;

    public static int go_to_payment_page = 0x7f140083;

    public static int google_api_key = 0x7f140084;

    public static int google_app_id = 0x7f140085;

    public static int google_crash_reporting_api_key = 0x7f140086;

    public static int google_storage_bucket = 0x7f140087;

    public static int have_questions_or_problems_leave_a_description_of_the_problem_so_we_can_fix_it_quickly = 0x7f140088;

    public static int how_can_we_contact_you_phone_mail = 0x7f14008a;

    public static int if_you_have_any_questions_you_can_leave_a_description_of_the_problem_and_choose_a_way_to_contact_you = 0x7f14008c;

    public static int important_update = 0x7f14008d;

    public static int in_addition_to_the_rights_the_moderator_can_add_users_to_the_chat_change_the_role_for_any_user_and_remove_any_user_from_the_chat_and_delete_the_entire_chat = 0x7f14008e;

    public static int in_addition_to_the_rights_the_user_can_change_the_role_for_the_user_and_listener_and_remove_the_user_or_listener_from_the_chat = 0x7f14008f;

    public static int key_request = 0x7f140093;

    public static int listener = 0x7f14009d;

    public static int lorem_ipsum_dolor_sit_amet_consectetur_adipiscing_elit = 0x7f14009e;

    public static int media_groups = 0x7f1400c5;

    public static int missed_call = 0x7f1400c6;

    public static int missing_request = 0x7f1400c7;

    public static int moderator = 0x7f1400c8;

    public static int month = 0x7f1400c9;

    public static int new_group = 0x7f14010b;

    public static int next = 0x7f14010c;

    public static int off = 0x7f14010e;

    public static int ok = 0x7f14010f;

    public static int on_your_primary_device_go_to_settings_devices_connect_to_another_device = 0x7f140110;

    public static int or = 0x7f140111;

    public static int problem_description = 0x7f140117;

    public static int project_id = 0x7f140118;

    public static int promo_code = 0x7f140119;

    public static int protected_chat_view = 0x7f14011a;

    public static int refresh = 0x7f14011d;

    public static int rejected_call = 0x7f14011e;

    public static int request_for_authorization_of_a_new_device = 0x7f14011f;

    public static int resend_code_ = 0x7f140120;

    public static int save = 0x7f140121;

    public static int sc_delete_data = 0x7f140122;

    public static int sc_face_id = 0x7f140123;

    public static int scan_the_code_ = 0x7f140124;

    public static int select_the_code_validity_period = 0x7f140129;

    public static int something_went_wrong = 0x7f14012d;

    public static int submit_a_problem = 0x7f140132;

    public static int subscriber_unavailable = 0x7f140133;

    public static int subscription_validity_period_until = 0x7f140134;

    public static int subscription_will_expire_in_n_days = 0x7f140135;

    public static int take_photo = 0x7f140138;

    public static int text_copied_to_clipboard = 0x7f14013a;

    public static int the_account_expires_after = 0x7f14013b;

    public static int the_code_will_be_displayed_after_authorization_on_the_new_device = 0x7f14013c;

    public static int the_field_cannot_be_empty = 0x7f14013d;

    public static int the_number_must_consist_of_6_digits = 0x7f14013e;

    public static int the_topic_of_the_problem = 0x7f14013f;

    public static int there_must_be_more_than_two_administrators = 0x7f140140;

    public static int to_activate_a_new_device_you_must_enter_the_device_code_on_the_main_device = 0x7f140141;

    public static int to_continue_using_the_app_you_need_to_install_the_latest_update_it_includes_critical_changes_to_ensure_stability = 0x7f140142;

    public static int to_continue_using_wewe_pay_for_your_subscription_or_enter_a_promo_code = 0x7f140143;

    public static int try_again = 0x7f140144;

    public static int tv_active_seance = 0x7f140145;

    public static int tv_active_session = 0x7f140146;

    public static int tv_add_email = 0x7f140147;

    public static int tv_additioan_check = 0x7f140148;

    public static int tv_all_users_and_you = 0x7f140149;

    public static int tv_audio_call = 0x7f14014a;

    public static int tv_auto_end_old_sence = 0x7f14014b;

    public static int tv_back = 0x7f14014c;

    public static int tv_back_ = 0x7f14014d;

    public static int tv_block_contact = 0x7f14014e;

    public static int tv_by_code = 0x7f14014f;

    public static int tv_call = 0x7f140150;

    public static int tv_call_connection = 0x7f140151;

    public static int tv_calls_title = 0x7f140152;

    public static int tv_cancel = 0x7f140153;

    public static int tv_cancel_ = 0x7f140154;

    public static int tv_change = 0x7f140155;

    public static int tv_change_pin = 0x7f140156;

    public static int tv_chat = 0x7f140157;

    public static int tv_chat_delete_desc = 0x7f140158;

    public static int tv_chat_delete_title = 0x7f140159;

    public static int tv_chats = 0x7f14015a;

    public static int tv_check = 0x7f14015b;

    public static int tv_close = 0x7f14015c;

    public static int tv_confirm_6_digital_code = 0x7f14015d;

    public static int tv_contact_call_delete_desc = 0x7f14015e;

    public static int tv_contacts = 0x7f14015f;

    public static int tv_continue = 0x7f140160;

    public static int tv_copy = 0x7f140161;

    public static int tv_create = 0x7f140162;

    public static int tv_de_language = 0x7f140163;

    public static int tv_delete = 0x7f140164;

    public static int tv_delete_all_data_after_count = 0x7f140165;

    public static int tv_delete_contact = 0x7f140166;

    public static int tv_delete_pin = 0x7f140167;

    public static int tv_demo_server = 0x7f140168;

    public static int tv_desc_intro_1 = 0x7f140169;

    public static int tv_desc_intro_1_1 = 0x7f14016a;

    public static int tv_desc_intro_2 = 0x7f14016b;

    public static int tv_desc_intro_3 = 0x7f14016c;

    public static int tv_desc_intro_3_1 = 0x7f14016d;

    public static int tv_desc_intro_4 = 0x7f14016e;

    public static int tv_desc_intro_5 = 0x7f14016f;

    public static int tv_desc_intro_6 = 0x7f140170;

    public static int tv_devise = 0x7f140171;

    public static int tv_dialog_attention_cancel = 0x7f140172;

    public static int tv_dialog_attention_confirm = 0x7f140173;

    public static int tv_dialog_attention_description = 0x7f140174;

    public static int tv_dialog_attention_title = 0x7f140175;

    public static int tv_download_and_encode = 0x7f140176;

    public static int tv_download_files = 0x7f140177;

    public static int tv_edit = 0x7f140178;

    public static int tv_edit_msg_title = 0x7f140179;

    public static int tv_edit_status = 0x7f14017a;

    public static int tv_en_language = 0x7f14017b;

    public static int tv_enable_pin = 0x7f14017c;

    public static int tv_end_another_seanse = 0x7f14017d;

    public static int tv_enter_6_digital_code = 0x7f14017e;

    public static int tv_enter_error_pin_count = 0x7f14017f;

    public static int tv_enter_new_device_id = 0x7f140180;

    public static int tv_enter_nick_and_pass = 0x7f140181;

    public static int tv_enter_old_6_digital_code = 0x7f140182;

    public static int tv_enter_old_6_digital_code_again = 0x7f140183;

    public static int tv_enter_old_6_digital_code_again_old = 0x7f140184;

    public static int tv_enter_old_6_digital_code_error = 0x7f140185;

    public static int tv_enter_server_code = 0x7f140186;

    public static int tv_enter_server_title = 0x7f140187;

    public static int tv_enter_your_pin = 0x7f140188;

    public static int tv_error = 0x7f140189;

    public static int tv_extra_security = 0x7f14018a;

    public static int tv_finger_print_cancel = 0x7f14018b;

    public static int tv_finger_print_desc = 0x7f14018c;

    public static int tv_finger_print_error = 0x7f14018d;

    public static int tv_finger_print_set = 0x7f14018e;

    public static int tv_finger_print_sub_title = 0x7f14018f;

    public static int tv_finger_print_title = 0x7f140190;

    public static int tv_forward_from_ = 0x7f140191;

    public static int tv_forward_message = 0x7f140192;

    public static int tv_forward_msg = 0x7f140193;

    public static int tv_go_to_settings = 0x7f140194;

    public static int tv_hide_message_screen = 0x7f140195;

    public static int tv_id = 0x7f140196;

    public static int tv_incoming_call = 0x7f140197;

    public static int tv_incoming_video_call = 0x7f140198;

    public static int tv_info_defaul_server = 0x7f140199;

    public static int tv_inpyt_file = 0x7f14019a;

    public static int tv_inpyt_text = 0x7f14019b;

    public static int tv_intro_description = 0x7f14019c;

    public static int tv_intro_hello = 0x7f14019d;

    public static int tv_is_off_line = 0x7f14019e;

    public static int tv_is_online = 0x7f14019f;

    public static int tv_last_change_day_count = 0x7f1401a0;

    public static int tv_list_trustee_people = 0x7f1401a1;

    public static int tv_log_out = 0x7f1401a2;

    public static int tv_log_out_ = 0x7f1401a3;

    public static int tv_mail_pass_ = 0x7f1401a4;

    public static int tv_name = 0x7f1401a5;

    public static int tv_new_message = 0x7f1401a6;

    public static int tv_next = 0x7f1401a7;

    public static int tv_nick_name = 0x7f1401a8;

    public static int tv_nickname_is_calling = 0x7f1401a9;

    public static int tv_no = 0x7f1401aa;

    public static int tv_no_active_time = 0x7f1401ab;

    public static int tv_no_private_key = 0x7f1401ac;

    public static int tv_no_user_info = 0x7f1401ad;

    public static int tv_notification_new_message = 0x7f1401ae;

    public static int tv_number_of_attempts = 0x7f1401af;

    public static int tv_omitted_call = 0x7f1401b0;

    public static int tv_one_month = 0x7f1401b1;

    public static int tv_online = 0x7f1401b2;

    public static int tv_open_keyboard = 0x7f1401b3;

    public static int tv_opne_my_contact = 0x7f1401b4;

    public static int tv_outgoing_call = 0x7f1401b5;

    public static int tv_participant_count = 0x7f1401b6;

    public static int tv_pass_and_email = 0x7f1401b7;

    public static int tv_pass_def = 0x7f1401b8;

    public static int tv_pass_def_info = 0x7f1401b9;

    public static int tv_password = 0x7f1401ba;

    public static int tv_permission_to_full_screan_notification = 0x7f1401bb;

    public static int tv_pin_desc = 0x7f1401bc;

    public static int tv_privacy = 0x7f1401bd;

    public static int tv_rejected_call = 0x7f1401be;

    public static int tv_replay_msg = 0x7f1401bf;

    public static int tv_replay_msg_title = 0x7f1401c0;

    public static int tv_replay_password = 0x7f1401c1;

    public static int tv_search = 0x7f1401c2;

    public static int tv_search_call = 0x7f1401c3;

    public static int tv_select = 0x7f1401c4;

    public static int tv_select_language = 0x7f1401c5;

    public static int tv_select_role = 0x7f1401c6;

    public static int tv_select_server = 0x7f1401c7;

    public static int tv_select_user_role = 0x7f1401c8;

    public static int tv_send_file_count = 0x7f1401c9;

    public static int tv_sending_files = 0x7f1401ca;

    public static int tv_session_date = 0x7f1401cb;

    public static int tv_setting_active_time = 0x7f1401cc;

    public static int tv_setting_balance = 0x7f1401cd;

    public static int tv_setting_clear_message = 0x7f1401ce;

    public static int tv_setting_delete_acc = 0x7f1401cf;

    public static int tv_setting_language = 0x7f1401d0;

    public static int tv_setting_log_out = 0x7f1401d1;

    public static int tv_setting_media_file = 0x7f1401d2;

    public static int tv_setting_notification = 0x7f1401d3;

    public static int tv_setting_pin = 0x7f1401d4;

    public static int tv_setting_privace_police = 0x7f1401d5;

    public static int tv_setting_private = 0x7f1401d6;

    public static int tv_setting_storage = 0x7f1401d7;

    public static int tv_setting_version_app = 0x7f1401d8;

    public static int tv_settings = 0x7f1401d9;

    public static int tv_share_profile = 0x7f1401da;

    public static int tv_share_qr = 0x7f1401db;

    public static int tv_sig_in_nick_desc = 0x7f1401dc;

    public static int tv_sig_in_no_update_pass = 0x7f1401dd;

    public static int tv_sig_in_rule_1 = 0x7f1401de;

    public static int tv_sig_in_rule_2 = 0x7f1401df;

    public static int tv_sig_in_rule_3 = 0x7f1401e0;

    public static int tv_sig_in_rule_4 = 0x7f1401e1;

    public static int tv_sig_in_title = 0x7f1401e2;

    public static int tv_sig_out_pass_desc = 0x7f1401e3;

    public static int tv_sig_out_rule_1 = 0x7f1401e4;

    public static int tv_sig_out_rule_2 = 0x7f1401e5;

    public static int tv_sig_out_rule_3 = 0x7f1401e6;

    public static int tv_sig_out_title = 0x7f1401e7;

    public static int tv_sign_in = 0x7f1401e8;

    public static int tv_sign_out = 0x7f1401e9;

    public static int tv_skip = 0x7f1401ea;

    public static int tv_start_works = 0x7f1401eb;

    public static int tv_subscription = 0x7f1401ec;

    public static int tv_the_user_is_not_in_your_contacts = 0x7f1401ed;

    public static int tv_there_are_still_attempts = 0x7f1401ee;

    public static int tv_this_device = 0x7f1401ef;

    public static int tv_time_to_close_search = 0x7f1401f0;

    public static int tv_tittle_intro_1 = 0x7f1401f1;

    public static int tv_tittle_intro_2 = 0x7f1401f2;

    public static int tv_tittle_intro_3 = 0x7f1401f3;

    public static int tv_tittle_intro_4 = 0x7f1401f4;

    public static int tv_tittle_intro_5 = 0x7f1401f5;

    public static int tv_tittle_intro_6 = 0x7f1401f6;

    public static int tv_today = 0x7f1401f7;

    public static int tv_trustee_list = 0x7f1401f8;

    public static int tv_ua_language = 0x7f1401f9;

    public static int tv_unknown_file_type = 0x7f1401fa;

    public static int tv_user_delete_desc = 0x7f1401fb;

    public static int tv_user_inpyt_file = 0x7f1401fc;

    public static int tv_user_inpyt_text = 0x7f1401fd;

    public static int tv_version = 0x7f1401fe;

    public static int tv_video_call = 0x7f1401ff;

    public static int tv_weltwelle_com = 0x7f140200;

    public static int tv_wewe = 0x7f140201;

    public static int tv_wewe_3_mas_secure = 0x7f140202;

    public static int tv_wewe_3_setting = 0x7f140203;

    public static int tv_wewe_id_n_ = 0x7f140204;

    public static int tv_wewe_number = 0x7f140205;

    public static int tv_yes = 0x7f140206;

    public static int tv_yesterday = 0x7f140207;

    public static int unanswered = 0x7f140208;

    public static int update = 0x7f140209;

    public static int update_now = 0x7f14020a;

    public static int user = 0x7f14020b;

    public static int was_added_user = 0x7f14020c;

    public static int was_change_role_user = 0x7f14020d;

    public static int was_deleted_user = 0x7f14020e;

    public static int wewe3_enterprise_for_organizations_that_have_their_own_server_and_full_control_over_the_system = 0x7f14020f;

    public static int wewe3_global_for_individual_users_using_a_shared_server = 0x7f140210;

    public static int wewe3_support = 0x7f140211;

    public static int wewe_works_only_in_your_interests_and_cannot_do_it_for_free = 0x7f140212;

    public static int when_this_feature_is_enabled_chat_messages_will_be_blurred_you_can_easily_tap_on_the_message_to_display_the_content = 0x7f140213;

    public static int who_do_you_want_to_add = 0x7f140214;

    public static int year = 0x7f140215;

    public static int you_can_try_again_in_time_seconds = 0x7f140216;

    public static int you_do_not_have_access_to_the_chat_because_you_have_been_blocked_by_the_administrator = 0x7f140217;

    public static int your_account_activation_expires_due_to = 0x7f140218;

    public static int your_device_and_os_version = 0x7f140219;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_WeWe3 = 0x7f150078;

    public static int CustomBottomSheetDialogTheme = 0x7f150123;

    public static int CustomBottomSheetStyle = 0x7f150124;

    public static int CustomTextAppearance = 0x7f150125;

    public static int HintTextStyle = 0x7f150129;

    public static int SplashTheme = 0x7f15019b;

    public static int Theme_WeWe3 = 0x7f15027d;

    public static int TransparentBottomSheetDialogTheme = 0x7f1502f0;

    public static int Widget_MyApp_TextInputLayout = 0x7f150470;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f170000;

    public static int data_extraction_rules = 0x7f170001;

    public static int file_paths = 0x7f170002;

    private xml() {}
  }
}
