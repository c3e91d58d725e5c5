package bighead.wallpaper.fengjing.dream;

/** Automatically generated file. DO NOT MODIFY */
public final class R {

	public static final class anim {
		public static final int dadatu01 = 0x7f040000;
		public static final int dadatu02 = 0x7f040001;
		public static final int dadatu03 = 0x7f040002;
		public static final int dadatu04 = 0x7f040003;
		public static final int dadatu05 = 0x7f040004;
		public static final int dadatu06 = 0x7f040005;
		public static final int dadatu07 = 0x7f040006;
		public static final int dadatu08 = 0x7f040007;
	}

	public static final class array {
		public static final int num = 0x7f090004;
		public static final int numValue = 0x7f090005;
		public static final int size = 0x7f090002;
		public static final int sizeValue = 0x7f090003;
		public static final int speed = 0x7f090000;
		public static final int speedValue = 0x7f090001;
	}

	public static final class attr {
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
	}

	public static final class drawable {
		public static final int app_list_bg = 0x7f020000;
		public static final int checked = 0x7f020001;
		public static final int close = 0x7f020002;
		public static final int dadatu_chiluobu1 = 0x7f020003;
		public static final int dadatu_chiluobu2 = 0x7f020004;
		public static final int dadatu_chiluobu3 = 0x7f020005;
		public static final int dadatu_chiluobu4 = 0x7f020006;
		public static final int dadatu_jiulian01 = 0x7f020007;
		public static final int dadatu_jiulian02 = 0x7f020008;
		public static final int dadatu_jiulian03 = 0x7f020009;
		public static final int dadatu_jiulian04 = 0x7f02000a;
		public static final int dadatu_jiulian05 = 0x7f02000b;
		public static final int dadatu_jiulian06 = 0x7f02000c;
		public static final int dadatu_jiulian07 = 0x7f02000d;
		public static final int dadatu_jiulian08 = 0x7f02000e;
		public static final int dadatu_jiulian09 = 0x7f02000f;
		public static final int dadatu_jiulian10 = 0x7f020010;
		public static final int dadatu_jiulian11 = 0x7f020011;
		public static final int dadatu_jiulian12 = 0x7f020012;
		public static final int dadatu_jiulian13 = 0x7f020013;
		public static final int dadatu_jiulian14 = 0x7f020014;
		public static final int dadatu_jiulian15 = 0x7f020015;
		public static final int dadatu_jiulian16 = 0x7f020016;
		public static final int dadatu_jiulian17 = 0x7f020017;
		public static final int dadatu_jiulian18 = 0x7f020018;
		public static final int dadatu_jiulian19 = 0x7f020019;
		public static final int dadatu_jiulian20 = 0x7f02001a;
		public static final int dadatu_jiulian21 = 0x7f02001b;
		public static final int dadatu_jiulian22 = 0x7f02001c;
		public static final int dadatu_jiulian23 = 0x7f02001d;
		public static final int dadatu_jiulian24 = 0x7f02001e;
		public static final int dadatu_jiulian25 = 0x7f02001f;
		public static final int dadatu_jiulian26 = 0x7f020020;
		public static final int dadatu_jiulian27 = 0x7f020021;
		public static final int dadatu_jiulian28 = 0x7f020022;
		public static final int dadatu_paizhang01 = 0x7f020023;
		public static final int dadatu_paizhang02 = 0x7f020024;
		public static final int dadatu_paizhang03 = 0x7f020025;
		public static final int dadatu_paizhang04 = 0x7f020026;
		public static final int dadatu_paizhang05 = 0x7f020027;
		public static final int dadatu_paizhang06 = 0x7f020028;
		public static final int dadatu_paizhang07 = 0x7f020029;
		public static final int dadatu_paizhang08 = 0x7f02002a;
		public static final int dadatu_paizhang09 = 0x7f02002b;
		public static final int dadatu_paizhang10 = 0x7f02002c;
		public static final int dadatu_paizhang11 = 0x7f02002d;
		public static final int dadatu_paizhang12 = 0x7f02002e;
		public static final int dadatu_shanhua01 = 0x7f02002f;
		public static final int dadatu_shanhua02 = 0x7f020030;
		public static final int dadatu_shanhua03 = 0x7f020031;
		public static final int dadatu_shanhua04 = 0x7f020032;
		public static final int dadatu_shanhua05 = 0x7f020033;
		public static final int dadatu_shanhua06 = 0x7f020034;
		public static final int dadatu_shanhua07 = 0x7f020035;
		public static final int dadatu_shanhua08 = 0x7f020036;
		public static final int dadatu_shanhua09 = 0x7f020037;
		public static final int dadatu_shanhua10 = 0x7f020038;
		public static final int dadatu_shanhua11 = 0x7f020039;
		public static final int dadatu_shanhua12 = 0x7f02003a;
		public static final int dadatu_shanhua13 = 0x7f02003b;
		public static final int dadatu_shanhua14 = 0x7f02003c;
		public static final int dadatu_shanhua15 = 0x7f02003d;
		public static final int dadatu_shanhua16 = 0x7f02003e;
		public static final int dadatu_shanhua17 = 0x7f02003f;
		public static final int dadatu_shanhua18 = 0x7f020040;
		public static final int dadatu_shanhua19 = 0x7f020041;
		public static final int dadatu_shanhua20 = 0x7f020042;
		public static final int dadatu_shanhua21 = 0x7f020043;
		public static final int dadatu_shanhua22 = 0x7f020044;
		public static final int dadatu_shanhua23 = 0x7f020045;
		public static final int dadatu_shanhua24 = 0x7f020046;
		public static final int dadatu_shanhua25 = 0x7f020047;
		public static final int dadatu_shanhua26 = 0x7f020048;
		public static final int dadatu_shenqi1 = 0x7f020049;
		public static final int dadatu_shenqi2 = 0x7f02004a;
		public static final int dadatu_shenqi3 = 0x7f02004b;
		public static final int dadatu_shenqi4 = 0x7f02004c;
		public static final int dadatu_shenqi5 = 0x7f02004d;
		public static final int dadatu_shenqi6 = 0x7f02004e;
		public static final int dadatu_shenqi7 = 0x7f02004f;
		public static final int dadatu_shenqi8 = 0x7f020050;
		public static final int dadatu_tanqi01 = 0x7f020051;
		public static final int dadatu_tanqi02 = 0x7f020052;
		public static final int dadatu_tanqi03 = 0x7f020053;
		public static final int dadatu_tanqi04 = 0x7f020054;
		public static final int dadatu_tanqi05 = 0x7f020055;
		public static final int dadatu_tanqi06 = 0x7f020056;
		public static final int dadatu_tanqi07 = 0x7f020057;
		public static final int dadatu_tanqi08 = 0x7f020058;
		public static final int dadatu_tanqi09 = 0x7f020059;
		public static final int dadatu_tanqi10 = 0x7f02005a;
		public static final int dadatu_tanqi11 = 0x7f02005b;
		public static final int dadatu_tanqi12 = 0x7f02005c;
		public static final int dadatu_tanqi13 = 0x7f02005d;
		public static final int dadatu_tanqi14 = 0x7f02005e;
		public static final int dadatu_tanqi15 = 0x7f02005f;
		public static final int dadatu_tanqi16 = 0x7f020060;
		public static final int dadatu_tanqi17 = 0x7f020061;
		public static final int dadatu_tanqi18 = 0x7f020062;
		public static final int dadatu_tanqi19 = 0x7f020063;
		public static final int dadatu_tanqi20 = 0x7f020064;
		public static final int dadatu_tanqi21 = 0x7f020065;
		public static final int dadatu_tanqi22 = 0x7f020066;
		public static final int dadatu_tanqi23 = 0x7f020067;
		public static final int dadatu_tanqi24 = 0x7f020068;
		public static final int dadatu_tanqi25 = 0x7f020069;
		public static final int dadatu_tanqi26 = 0x7f02006a;
		public static final int dadatu_tanqi27 = 0x7f02006b;
		public static final int dadatu_tanqi28 = 0x7f02006c;
		public static final int dadatu_tanqi29 = 0x7f02006d;
		public static final int dadatu_tanqi30 = 0x7f02006e;
		public static final int dadatu_tanqi31 = 0x7f02006f;
		public static final int dadatu_tanqi32 = 0x7f020070;
		public static final int dadatu_xiao1 = 0x7f020071;
		public static final int dadatu_xiao2 = 0x7f020072;
		public static final int icon = 0x7f020073;
		public static final int message = 0x7f020074;
		public static final int pic01 = 0x7f020075;
		public static final int pic02 = 0x7f020076;
		public static final int pic03 = 0x7f020077;
		public static final int pic04 = 0x7f020078;
		public static final int pic05 = 0x7f020079;
		public static final int pic06 = 0x7f02007a;
		public static final int pic07 = 0x7f02007b;
		public static final int pic08 = 0x7f02007c;
		public static final int pic09 = 0x7f02007d;
		public static final int pic10 = 0x7f02007e;
		public static final int pic11 = 0x7f02007f;
		public static final int pic12 = 0x7f020080;
		public static final int pic13 = 0x7f020081;
		public static final int pic14 = 0x7f020082;
		public static final int pic15 = 0x7f020083;
		public static final int pic16 = 0x7f020084;
		public static final int pic17 = 0x7f020085;
		public static final int sakura1_2 = 0x7f020086;
		public static final int sakura1_3 = 0x7f020087;
	}

	public static final class id {
		public static final int AboutContent = 0x7f0a0001;
		public static final int ChangelogActivity_CloseBtn = 0x7f0a0002;
		public static final int anim2 = 0x7f0a0021;
		public static final int btn_about = 0x7f0a0009;
		public static final int btn_continue = 0x7f0a000b;
		public static final int btn_offer = 0x7f0a000a;
		public static final int checkBox1 = 0x7f0a0008;
		public static final int closeBtn = 0x7f0a0004;
		public static final int content_text = 0x7f0a0020;
		public static final int frame1 = 0x7f0a0003;
		public static final int gridView1 = 0x7f0a0005;
		public static final int icon = 0x7f0a001b;
		public static final int imageView1 = 0x7f0a0006;
		public static final int imageView2 = 0x7f0a0007;
		public static final int notification_center = 0x7f0a000e;
		public static final int notification_download = 0x7f0a001a;
		public static final int notification_downloadcount = 0x7f0a0012;
		public static final int notification_icon = 0x7f0a000d;
		public static final int notification_iv_background = 0x7f0a000c;
		public static final int notification_share = 0x7f0a0013;
		public static final int notification_star1 = 0x7f0a0015;
		public static final int notification_star2 = 0x7f0a0016;
		public static final int notification_star3 = 0x7f0a0017;
		public static final int notification_star4 = 0x7f0a0018;
		public static final int notification_star5 = 0x7f0a0019;
		public static final int notification_title = 0x7f0a000f;
		public static final int notification_tv1 = 0x7f0a0010;
		public static final int notification_tv2 = 0x7f0a0011;
		public static final int notification_tv3 = 0x7f0a0014;
		public static final int notify_image = 0x7f0a001e;
		public static final int notify_layout = 0x7f0a001c;
		public static final int notify_text = 0x7f0a001f;
		public static final int relative = 0x7f0a001d;
		public static final int title = 0x7f0a0000;
	}

	public static final class layout {
		public static final int app_about = 0x7f030000;
		public static final int app_ads_banner = 0x7f030001;
		public static final int app_bottom_right_exit = 0x7f030002;
		public static final int choose_girl = 0x7f030003;
		public static final int choose_girl_item = 0x7f030004;
		public static final int empty = 0x7f030005;
		public static final int main = 0x7f030006;
		public static final int notification_view = 0x7f030007;
		public static final int preference_icon = 0x7f030008;
		public static final int push_layout = 0x7f030009;
	}

	public static final class string {
		public static final int about_content = 0x7f070009;
		public static final int ads_title_kg = 0x7f070016;
		public static final int ads_title_wp = 0x7f070015;
		public static final int app_continue = 0x7f070012;
		public static final int app_name = 0x7f070019;
		public static final int battery_protect = 0x7f070032;
		public static final int battery_protect_summary = 0x7f070033;
		public static final int cancel = 0x7f070010;
		public static final int close = 0x7f07000e;
		public static final int common_settings = 0x7f070000;
		public static final int confirm = 0x7f07000f;
		public static final int confirm_download = 0x7f07000d;
		public static final int confirm_download_title = 0x7f07000c;
		public static final int download_later = 0x7f070014;
		public static final int getting_from_net = 0x7f07000a;
		public static final int livewallpaper_hint = 0x7f07001a;
		public static final int livewallpaper_hint2 = 0x7f07001b;
		public static final int net_error = 0x7f07000b;
		public static final int preview_gesture = 0x7f07001c;
		public static final int retry = 0x7f070011;
		public static final int select_lwp = 0x7f07003e;
		public static final int setting_about = 0x7f070006;
		public static final int setting_about_summary = 0x7f070005;
		public static final int setting_choose = 0x7f070043;
		public static final int setting_choose_summary = 0x7f070044;
		public static final int setting_enable_3D = 0x7f070038;
		public static final int setting_enable_3DX = 0x7f07003a;
		public static final int setting_enable_3DX_summary = 0x7f07003b;
		public static final int setting_enable_3DY = 0x7f07003c;
		public static final int setting_enable_3DY_summary = 0x7f07003d;
		public static final int setting_enable_3D_summary = 0x7f070039;
		public static final int setting_enable_flowers = 0x7f070022;
		public static final int setting_enable_flowers_summary = 0x7f070023;
		public static final int setting_enable_option = 0x7f070020;
		public static final int setting_enable_option_summary = 0x7f070021;
		public static final int setting_enable_sprite = 0x7f070045;
		public static final int setting_enable_sprite_summary = 0x7f070046;
		public static final int setting_enable_water = 0x7f07002a;
		public static final int setting_enable_water_summary = 0x7f07002b;
		public static final int setting_feedback = 0x7f070008;
		public static final int setting_feedback_summary = 0x7f070007;
		public static final int setting_flowersNum = 0x7f070026;
		public static final int setting_flowersNum_summary = 0x7f070027;
		public static final int setting_flowersSize = 0x7f070028;
		public static final int setting_flowersSize_summary = 0x7f070029;
		public static final int setting_flowersSpeed = 0x7f070024;
		public static final int setting_flowersSpeed_summary = 0x7f070025;
		public static final int setting_hide = 0x7f07003f;
		public static final int setting_hide_hint = 0x7f070040;
		public static final int setting_hide_reboot_quest = 0x7f070041;
		public static final int setting_hide_reboot_quest2 = 0x7f070042;
		public static final int setting_more = 0x7f070035;
		public static final int setting_moreApp = 0x7f070036;
		public static final int setting_moreApp_summary = 0x7f070037;
		public static final int setting_more_on_googleplay = 0x7f070017;
		public static final int setting_offer = 0x7f070003;
		public static final int setting_offer_summary = 0x7f070004;
		public static final int setting_rateUs = 0x7f070001;
		public static final int setting_rateUs_summary = 0x7f070002;
		public static final int setting_share = 0x7f070018;
		public static final int setting_time_gap = 0x7f07001e;
		public static final int setting_time_gap_summary = 0x7f07001f;
		public static final int setting_wallpaper = 0x7f07001d;
		public static final int setting_waterNum = 0x7f07002e;
		public static final int setting_waterNum_summary = 0x7f07002f;
		public static final int setting_waterSize = 0x7f070030;
		public static final int setting_waterSize_summary = 0x7f070031;
		public static final int setting_waterSpeed = 0x7f07002c;
		public static final int setting_waterSpeed_summary = 0x7f07002d;
		public static final int stop = 0x7f070013;
		public static final int warning_nothing_selected = 0x7f070034;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f080000;
		public static final int AppTheme = 0x7f080001;
		public static final int Theme_Dialog_NoFrame = 0x7f080003;
		public static final int perference_set_activity = 0x7f080002;
	}

	public static final class xml {
		public static final int wallpaper = 0x7f050000;
	}
}
