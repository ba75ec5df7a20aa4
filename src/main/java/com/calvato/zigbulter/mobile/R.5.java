package com.calvato.zigbulter.mobile;

/** Auto-generated resource definitions. */
public final class R {
	public static final class layout {
		/** @layout app_about_opinion */
		public static final int app_about_opinion = 0x7f0300a1;
		/** @layout app_about_opinion_item */
		public static final int app_about_opinion_item = 0x7f0300a2;
		/** @layout app_about_opiniondialog */
		public static final int app_about_opiniondialog = 0x7f0300a3;
		/** @layout app_new_version */
		public static final int app_new_version = 0x7f0300a4;
		/** @layout app_update_dialog */
		public static final int app_update_dialog = 0x7f0300a5;
		/** @layout bg_light */
		public static final int bg_light = 0x7f0300a6;
		/** @layout bind_devices_dialog */
		public static final int bind_devices_dialog = 0x7f0300a7;
		/** @layout blue_menu_ok */
		public static final int blue_menu_ok = 0x7f0300a8;
		/** @layout blue_ray_more_dialog */
		public static final int blue_ray_more_dialog = 0x7f0300a9;
		/** @layout blue_ray_number_dialog */
		public static final int blue_ray_number_dialog = 0x7f0300aa;
		/** @layout bottm_tabhost */
		public static final int bottm_tabhost = 0x7f0300ab;
		/** @layout bring_device */
		public static final int bring_device = 0x7f0300ac;
		/** @layout bring_device_grid_item */
		public static final int bring_device_grid_item = 0x7f0300ad;
		/** @layout c_calendar_view */
		public static final int c_calendar_view = 0x7f0300ae;
		/** @layout c_pull_down_adapter_item */
		public static final int c_pull_down_adapter_item = 0x7f0300af;
		/** @layout c_pull_down_lv */
		public static final int c_pull_down_lv = 0x7f0300b0;
		/** @layout c_pull_down_view_c */
		public static final int c_pull_down_view_c = 0x7f0300b1;
		/** @layout c_pull_down_with_icon_adapter_item */
		public static final int c_pull_down_with_icon_adapter_item = 0x7f0300b2;
		/** @layout cam_select */
		public static final int cam_select = 0x7f0300b3;
		/** @layout camera_controlbottom */
		public static final int camera_controlbottom = 0x7f0300b4;
		/** @layout camera_controlup */
		public static final int camera_controlup = 0x7f0300b5;
		/** @layout camera_panel */
		public static final int camera_panel = 0x7f0300b6;
		/** @layout cell_devicecount */
		public static final int cell_devicecount = 0x7f0300b7;
		/** @layout circle_progress_dialog */
		public static final int circle_progress_dialog = 0x7f0300b8;
		/** @layout cleancache_confirm */
		public static final int cleancache_confirm = 0x7f0300b9;
		/** @layout clear_all_msg_dialog */
		public static final int clear_all_msg_dialog = 0x7f0300ba;
		/** @layout cloud_agency */
		public static final int cloud_agency = 0x7f0300bb;
		/** @layout cloud_ir_brand_style_list */
		public static final int cloud_ir_brand_style_list = 0x7f0300bc;
		/** @layout cmd_data_grid_item */
		public static final int cmd_data_grid_item = 0x7f0300bd;
		/** @layout color_cence */
		public static final int color_cence = 0x7f0300be;
		/** @layout color_dimmable_light_level_control */
		public static final int color_dimmable_light_level_control = 0x7f0300bf;
		/** @layout color_dimmablelight_dialog */
		public static final int color_dimmablelight_dialog = 0x7f0300c0;
		/** @layout combile_view */
		public static final int combile_view = 0x7f0300c1;
		/** @layout common_one_btn_dialog */
		public static final int common_one_btn_dialog = 0x7f0300c2;
		/** @layout common_one_btn_with_checkbox_dialog */
		public static final int common_one_btn_with_checkbox_dialog = 0x7f0300c3;
		/** @layout common_one_btn_with_listview_dialog */
		public static final int common_one_btn_with_listview_dialog = 0x7f0300c4;
		/** @layout common_two_btn_dialog */
		public static final int common_two_btn_dialog = 0x7f0300c5;
		/** @layout common_two_btn_msg_dialog */
		public static final int common_two_btn_msg_dialog = 0x7f0300c6;
		/** @layout common_two_btn_with_edit_dialog */
		public static final int common_two_btn_with_edit_dialog = 0x7f0300c7;
		/** @layout common_two_btn_with_edit_no_title_dialog */
		public static final int common_two_btn_with_edit_no_title_dialog = 0x7f0300c8;
		/** @layout common_two_seekbar_dialog */
		public static final int common_two_seekbar_dialog = 0x7f0300c9;
		/** @layout condition_mains_power_dialog */
		public static final int condition_mains_power_dialog = 0x7f0300ca;
		/** @layout condition_pump_dialog */
		public static final int condition_pump_dialog = 0x7f0300cb;
		/** @layout condition_scheme_dialog */
		public static final int condition_scheme_dialog = 0x7f0300cc;
		/** @layout condition_time_period_dialog */
		public static final int condition_time_period_dialog = 0x7f0300cd;
		/** @layout condition_view */
		public static final int condition_view = 0x7f0300ce;
		/** @layout conn_setting */
		public static final int conn_setting = 0x7f0300cf;
		/** @layout conn_setting_save_success */
		public static final int conn_setting_save_success = 0x7f0300d0;
		/** @layout consumption_awareness_device_dialog */
		public static final int consumption_awareness_device_dialog = 0x7f0300d1;
		/** @layout consumption_awareness_device_dialog2 */
		public static final int consumption_awareness_device_dialog2 = 0x7f0300d2;
		/** @layout consumption_awareness_device_item */
		public static final int consumption_awareness_device_item = 0x7f0300d3;
		/** @layout controlview */
		public static final int controlview = 0x7f0300d4;
		/** @layout controlview_device */
		public static final int controlview_device = 0x7f0300d5;
		/** @layout copy_home_register_explist_item */
		public static final int copy_home_register_explist_item = 0x7f0300d6;
		/** @layout copyofadv_add_home_register */
		public static final int copyofadv_add_home_register = 0x7f0300d7;
		/** @layout custom_alert_dialog */
		public static final int custom_alert_dialog = 0x7f0300d8;
		/** @layout custom_check */
		public static final int custom_check = 0x7f0300d9;
		/** @layout custom_dialog */
		public static final int custom_dialog = 0x7f0300da;
		/** @layout custom_dialog2 */
		public static final int custom_dialog2 = 0x7f0300db;
		/** @layout custom_fullscreen_dialog */
		public static final int custom_fullscreen_dialog = 0x7f0300dc;
		/** @layout custom_no_title_dialog */
		public static final int custom_no_title_dialog = 0x7f0300dd;
		/** @layout daikin_mode_view2 */
		public static final int daikin_mode_view2 = 0x7f0300de;
		/** @layout date */
		public static final int date = 0x7f0300df;
		/** @layout debug */
		public static final int debug = 0x7f0300e0;
		/** @layout del_delay_dialog */
		public static final int del_delay_dialog = 0x7f0300e1;
		/** @layout delay_control_item */
		public static final int delay_control_item = 0x7f0300e2;
		/** @layout delay_control_list */
		public static final int delay_control_list = 0x7f0300e3;
		/** @layout delete_dialog */
		public static final int delete_dialog = 0x7f0300e4;
		/** @layout delete_energy_device_dialog */
		public static final int delete_energy_device_dialog = 0x7f0300e5;
		/** @layout dev_air_con */
		public static final int dev_air_con = 0x7f0300e6;
		/** @layout dev_aircon_bottom_view */
		public static final int dev_aircon_bottom_view = 0x7f0300e7;
		/** @layout dev_blue_ray_control */
		public static final int dev_blue_ray_control = 0x7f0300e8;
		/** @layout dev_dai_kin */
		public static final int dev_dai_kin = 0x7f0300e9;
		/** @layout dev_daikin2 */
		public static final int dev_daikin2 = 0x7f0300ea;
		/** @layout dev_emdev_view */
		public static final int dev_emdev_view = 0x7f0300eb;
		/** @layout dev_error_info */
		public static final int dev_error_info = 0x7f0300ec;
		/** @layout dev_error_info_view */
		public static final int dev_error_info_view = 0x7f0300ed;
		/** @layout dev_floor_heat */
		public static final int dev_floor_heat = 0x7f0300ee;
		/** @layout dev_mng_831on_off_toggle */
		public static final int dev_mng_831on_off_toggle = 0x7f0300ef;
		/** @layout dev_mng_adv_item */
		public static final int dev_mng_adv_item = 0x7f0300f0;
		/** @layout dev_mng_air_monitor */
		public static final int dev_mng_air_monitor = 0x7f0300f1;
		/** @layout dev_mng_air_monitor_dialog */
		public static final int dev_mng_air_monitor_dialog = 0x7f0300f2;
		/** @layout dev_mng_brightness */
		public static final int dev_mng_brightness = 0x7f0300f3;
		/** @layout dev_mng_change_device_name */
		public static final int dev_mng_change_device_name = 0x7f0300f4;
		/** @layout dev_mng_device_basic */
		public static final int dev_mng_device_basic = 0x7f0300f5;
		/** @layout dev_mng_device_icon_item */
		public static final int dev_mng_device_icon_item = 0x7f0300f6;
		/** @layout dev_mng_device_icon_list */
		public static final int dev_mng_device_icon_list = 0x7f0300f7;
		/** @layout dev_mng_device_set */
		public static final int dev_mng_device_set = 0x7f0300f8;
		/** @layout dev_mng_device_tem_hum */
		public static final int dev_mng_device_tem_hum = 0x7f0300f9;
		/** @layout dev_mng_device_tem_hum_type */
		public static final int dev_mng_device_tem_hum_type = 0x7f0300fa;
		/** @layout dev_mng_door_and_lock_status */
		public static final int dev_mng_door_and_lock_status = 0x7f0300fb;
		/** @layout dev_mng_doorlock_add_bind */
		public static final int dev_mng_doorlock_add_bind = 0x7f0300fc;
		/** @layout dev_mng_doorlock_add_fingerprint_user */
		public static final int dev_mng_doorlock_add_fingerprint_user = 0x7f0300fd;
		/** @layout dev_mng_doorlock_add_pwd_user */
		public static final int dev_mng_doorlock_add_pwd_user = 0x7f0300fe;
		/** @layout dev_mng_doorlock_add_user_edit */
		public static final int dev_mng_doorlock_add_user_edit = 0x7f0300ff;
		/** @layout dev_mng_doorlock_basic */
		public static final int dev_mng_doorlock_basic = 0x7f030100;
		/** @layout dev_mng_doorlock_delete_local_user */
		public static final int dev_mng_doorlock_delete_local_user = 0x7f030101;
		/** @layout dev_mng_doorlock_delete_user */
		public static final int dev_mng_doorlock_delete_user = 0x7f030102;
		/** @layout dev_mng_doorlock_delete_user_check */
		public static final int dev_mng_doorlock_delete_user_check = 0x7f030103;
		/** @layout dev_mng_doorlock_history_item */
		public static final int dev_mng_doorlock_history_item = 0x7f030104;
		/** @layout dev_mng_doorlock_history_log */
		public static final int dev_mng_doorlock_history_log = 0x7f030105;
		/** @layout dev_mng_doorlock_history_time_item */
		public static final int dev_mng_doorlock_history_time_item = 0x7f030106;
		/** @layout dev_mng_doorlock_remote_user_item */
		public static final int dev_mng_doorlock_remote_user_item = 0x7f030107;
		/** @layout dev_mng_doorlock_tab */
		public static final int dev_mng_doorlock_tab = 0x7f030108;
		/** @layout dev_mng_doorlock_tab_switch */
		public static final int dev_mng_doorlock_tab_switch = 0x7f030109;
		/** @layout dev_mng_doorlock_two_btn_dialog */
		public static final int dev_mng_doorlock_two_btn_dialog = 0x7f03010a;
		/** @layout dev_mng_doorlock_user_bind_item */
		public static final int dev_mng_doorlock_user_bind_item = 0x7f03010b;
		/** @layout dev_mng_doorlock_user_bind_setting */
		public static final int dev_mng_doorlock_user_bind_setting = 0x7f03010c;
		/** @layout dev_mng_doorlock_user_setting2 */
		public static final int dev_mng_doorlock_user_setting2 = 0x7f03010d;
		/** @layout dev_mng_doorlock_zb05a_history_log */
		public static final int dev_mng_doorlock_zb05a_history_log = 0x7f03010e;
		/** @layout dev_mng_doorlock_zb05a_remote_user */
		public static final int dev_mng_doorlock_zb05a_remote_user = 0x7f03010f;
		/** @layout dev_mng_doorlock_zb05a_remote_users_setting */
		public static final int dev_mng_doorlock_zb05a_remote_users_setting = 0x7f030110;
		/** @layout dev_mng_doorlock_zb07_add_bind */
		public static final int dev_mng_doorlock_zb07_add_bind = 0x7f030111;
		/** @layout dev_mng_doorlock_zb07_super_pwd */
		public static final int dev_mng_doorlock_zb07_super_pwd = 0x7f030112;
		/** @layout dev_mng_electrical */
		public static final int dev_mng_electrical = 0x7f030113;
		/** @layout dev_mng_full_screen */
		public static final int dev_mng_full_screen = 0x7f030114;
		/** @layout dev_mng_goto_em_dev_control */
		public static final int dev_mng_goto_em_dev_control = 0x7f030115;
		/** @layout dev_mng_goto_ir_control */
		public static final int dev_mng_goto_ir_control = 0x7f030116;
		/** @layout dev_mng_heartbeat_period */
		public static final int dev_mng_heartbeat_period = 0x7f030117;
		/** @layout dev_mng_iaszone_basic */
		public static final int dev_mng_iaszone_basic = 0x7f030118;
		/** @layout dev_mng_identify_device */
		public static final int dev_mng_identify_device = 0x7f030119;
		/** @layout dev_mng_ir_detetion */
		public static final int dev_mng_ir_detetion = 0x7f03011a;
		/** @layout dev_mng_ir_disable */
		public static final int dev_mng_ir_disable = 0x7f03011b;
		/** @layout dev_mng_level_control */
		public static final int dev_mng_level_control = 0x7f03011c;
		/** @layout dev_mng_light_lux_onoff */
		public static final int dev_mng_light_lux_onoff = 0x7f03011d;
		/** @layout dev_mng_light_lux_onoff_dialog */
		public static final int dev_mng_light_lux_onoff_dialog = 0x7f03011e;
		/** @layout dev_mng_light_lux_onoff_dialog2 */
		public static final int dev_mng_light_lux_onoff_dialog2 = 0x7f03011f;
		/** @layout dev_mng_lock_history */
		public static final int dev_mng_lock_history = 0x7f030120;
		/** @layout dev_mng_lock_operate */
		public static final int dev_mng_lock_operate = 0x7f030121;
		/** @layout dev_mng_max_duration */
		public static final int dev_mng_max_duration = 0x7f030122;
		/** @layout dev_mng_mute */
		public static final int dev_mng_mute = 0x7f030123;
		/** @layout dev_mng_occupy */
		public static final int dev_mng_occupy = 0x7f030124;
		/** @layout dev_mng_on_off_toggle */
		public static final int dev_mng_on_off_toggle = 0x7f030125;
		/** @layout dev_mng_remote_unlock_user */
		public static final int dev_mng_remote_unlock_user = 0x7f030126;
		/** @layout dev_mng_save_scene */
		public static final int dev_mng_save_scene = 0x7f030127;
		/** @layout dev_mng_set_dimmerlevelillumination */
		public static final int dev_mng_set_dimmerlevelillumination = 0x7f030128;
		/** @layout dev_mng_shade_learn */
		public static final int dev_mng_shade_learn = 0x7f030129;
		/** @layout dev_mng_take_sample_period */
		public static final int dev_mng_take_sample_period = 0x7f03012a;
		/** @layout dev_mng_thermostat */
		public static final int dev_mng_thermostat = 0x7f03012b;
		/** @layout dev_mng_username_pwd_dialog */
		public static final int dev_mng_username_pwd_dialog = 0x7f03012c;
		/** @layout dev_mng_uv_measure_value */
		public static final int dev_mng_uv_measure_value = 0x7f03012d;
		/** @layout dev_mng_virtual_doorbell */
		public static final int dev_mng_virtual_doorbell = 0x7f03012e;
		/** @layout dev_mng_z716atemp */
		public static final int dev_mng_z716atemp = 0x7f03012f;
		/** @layout dev_mng_z831_local_switch_model */
		public static final int dev_mng_z831_local_switch_model = 0x7f030130;
		/** @layout dev_mng_z831_set_onoff_power_state */
		public static final int dev_mng_z831_set_onoff_power_state = 0x7f030131;
		/** @layout dev_mng_z831_set_power_up_relay_state */
		public static final int dev_mng_z831_set_power_up_relay_state = 0x7f030132;
		/** @layout dev_mng_zb05a_basic */
		public static final int dev_mng_zb05a_basic = 0x7f030133;
		/** @layout dev_mng_zb05a_set */
		public static final int dev_mng_zb05a_set = 0x7f030134;
		/** @layout dev_mng_zb05a_user_setting */
		public static final int dev_mng_zb05a_user_setting = 0x7f030135;
		/** @layout dev_mng_zb07_basic */
		public static final int dev_mng_zb07_basic = 0x7f030136;
		/** @layout dev_mng_zone_register */
		public static final int dev_mng_zone_register = 0x7f030137;
		/** @layout dev_projector_control */
		public static final int dev_projector_control = 0x7f030138;
		/** @layout dev_themostat_setting */
		public static final int dev_themostat_setting = 0x7f030139;
		/** @layout dev_thermostat_mode_setting */
		public static final int dev_thermostat_mode_setting = 0x7f03013a;
		/** @layout device */
		public static final int device = 0x7f03013b;
		/** @layout device_frame */
		public static final int device_frame = 0x7f03013c;
		/** @layout device_list_item */
		public static final int device_list_item = 0x7f03013d;
		/** @layout device_mng_add_device */
		public static final int device_mng_add_device = 0x7f03013e;
		/** @layout device_mng_replace_device */
		public static final int device_mng_replace_device = 0x7f03013f;
		/** @layout device_num_check */
		public static final int device_num_check = 0x7f030140;
		/** @layout device_popupwindow_text_listview */
		public static final int device_popupwindow_text_listview = 0x7f030141;
		/** @layout device_type_dialog */
		public static final int device_type_dialog = 0x7f030142;
		/** @layout deviceadv_dialog */
		public static final int deviceadv_dialog = 0x7f030143;
		/** @layout devicemng_aboutdevice */
		public static final int devicemng_aboutdevice = 0x7f030144;
		/** @layout devicemng_adddevice */
		public static final int devicemng_adddevice = 0x7f030145;
		/** @layout devices_find */
		public static final int devices_find = 0x7f030146;
		/** @layout devicetype_select_dialog */
		public static final int devicetype_select_dialog = 0x7f030147;
		/** @layout dia_alert_dialog */
		public static final int dia_alert_dialog = 0x7f030148;
		/** @layout dia_select_dialog */
		public static final int dia_select_dialog = 0x7f030149;
		/** @layout dia_select_dialog_item */
		public static final int dia_select_dialog_item = 0x7f03014a;
		/** @layout dia_select_dialog_multichoice */
		public static final int dia_select_dialog_multichoice = 0x7f03014b;
		/** @layout dia_select_dialog_singlechoice */
		public static final int dia_select_dialog_singlechoice = 0x7f03014c;
		/** @layout dialog_list_select */
		public static final int dialog_list_select = 0x7f03014d;
		/** @layout dialog_select_list_item */
		public static final int dialog_select_list_item = 0x7f03014e;
		/** @layout digital_clock */
		public static final int digital_clock = 0x7f03014f;
		/** @layout dimmablelight_dialog */
		public static final int dimmablelight_dialog = 0x7f030150;
		/** @layout dimmablelight_item */
		public static final int dimmablelight_item = 0x7f030151;
		/** @layout dimmablelight_item1 */
		public static final int dimmablelight_item1 = 0x7f030152;
		/** @layout dimmablelight_item2 */
		public static final int dimmablelight_item2 = 0x7f030153;
		/** @layout dimmablelight_item3 */
		public static final int dimmablelight_item3 = 0x7f030154;
		/** @layout dimmerswitch_dialog */
		public static final int dimmerswitch_dialog = 0x7f030155;
		/** @layout dimmerswitch_light_dialog */
		public static final int dimmerswitch_light_dialog = 0x7f030156;
		/** @layout dimmerswitch_light_sensor_dialog */
		public static final int dimmerswitch_light_sensor_dialog = 0x7f030157;
		/** @layout doorlock_dialog */
		public static final int doorlock_dialog = 0x7f030158;
		/** @layout doorlock_input_superkey */
		public static final int doorlock_input_superkey = 0x7f030159;
		/** @layout doorlock_item */
		public static final int doorlock_item = 0x7f03015a;
		/** @layout doorlock_log_item */
		public static final int doorlock_log_item = 0x7f03015b;
		/** @layout doorlock_setting */
		public static final int doorlock_setting = 0x7f03015c;
		/** @layout doorlock_setting_add_user_cpy */
		public static final int doorlock_setting_add_user_cpy = 0x7f03015d;
		/** @layout doorlock_setting_modify_superkey_cpy */
		public static final int doorlock_setting_modify_superkey_cpy = 0x7f03015e;
		/** @layout doorlock_tab_view_item */
		public static final int doorlock_tab_view_item = 0x7f03015f;
		/** @layout doorlock_user_setting */
		public static final int doorlock_user_setting = 0x7f030160;
		/** @layout doorlock_userinfo_item */
		public static final int doorlock_userinfo_item = 0x7f030161;
		/** @layout double_icon_view */
		public static final int double_icon_view = 0x7f030162;
		/** @layout double_icon_view_v2 */
		public static final int double_icon_view_v2 = 0x7f030163;
		/** @layout edit_add_energy */
		public static final int edit_add_energy = 0x7f030164;
		/** @layout edit_energy_price */
		public static final int edit_energy_price = 0x7f030165;
		/** @layout em_dev_item */
		public static final int em_dev_item = 0x7f030166;
		/** @layout emdev_aircon_tem */
		public static final int emdev_aircon_tem = 0x7f030167;
		/** @layout emdev_header */
		public static final int emdev_header = 0x7f030168;
		/** @layout energy_setting_daylight_dialog */
		public static final int energy_setting_daylight_dialog = 0x7f030169;
		/** @layout epview_list_item */
		public static final int epview_list_item = 0x7f03016a;
		/** @layout ernergy_device_info */
		public static final int ernergy_device_info = 0x7f03016b;
		/** @layout ernergy_device_info_child_item */
		public static final int ernergy_device_info_child_item = 0x7f03016c;
		/** @layout ernergy_device_info_group_item */
		public static final int ernergy_device_info_group_item = 0x7f03016d;
		/** @layout exit_system */
		public static final int exit_system = 0x7f03016e;
		/** @layout expand_list_child_lv_item */
		public static final int expand_list_child_lv_item = 0x7f03016f;
		/** @layout family_abst */
		public static final int family_abst = 0x7f030170;
		/** @layout family_abst_en */
		public static final int family_abst_en = 0x7f030171;
		/** @layout family_abstract */
		public static final int family_abstract = 0x7f030172;
		/** @layout family_care_delete_dialog */
		public static final int family_care_delete_dialog = 0x7f030173;
		/** @layout family_care_time_interval_delete */
		public static final int family_care_time_interval_delete = 0x7f030174;
		/** @layout first_connect */
		public static final int first_connect = 0x7f030175;
		/** @layout first_login */
		public static final int first_login = 0x7f030176;
		/** @layout first_login_setting */
		public static final int first_login_setting = 0x7f030177;
		/** @layout forget_pwd */
		public static final int forget_pwd = 0x7f030178;
		/** @layout forget_pwd_dialog */
		public static final int forget_pwd_dialog = 0x7f030179;
		/** @layout function_guild */
		public static final int function_guild = 0x7f03017a;
		/** @layout general_dialog */
		public static final int general_dialog = 0x7f03017b;
		/** @layout gsm_change_password */
		public static final int gsm_change_password = 0x7f03017c;
		/** @layout gsm_dial_dialog */
		public static final int gsm_dial_dialog = 0x7f03017d;
		/** @layout gsm_send_msg_dialog */
		public static final int gsm_send_msg_dialog = 0x7f03017e;
		/** @layout gsm_setting */
		public static final int gsm_setting = 0x7f03017f;
		/** @layout gsm_setting_content */
		public static final int gsm_setting_content = 0x7f030180;
		/** @layout head */
		public static final int head = 0x7f030181;
		/** @layout head_switch_view */
		public static final int head_switch_view = 0x7f030182;
		/** @layout head_view */
		public static final int head_view = 0x7f030183;
		/** @layout head_view_warn */
		public static final int head_view_warn = 0x7f030184;
		/** @layout home_baseview */
		public static final int home_baseview = 0x7f030185;
		/** @layout home_bottomitem */
		public static final int home_bottomitem = 0x7f030186;
		/** @layout home_head */
		public static final int home_head = 0x7f030187;
		/** @layout home_register */
		public static final int home_register = 0x7f030188;
		/** @layout home_register_add_array_warning_time */
		public static final int home_register_add_array_warning_time = 0x7f030189;
		/** @layout home_register_setting_time_dialog */
		public static final int home_register_setting_time_dialog = 0x7f03018a;
		/** @layout home_register_wheel_input_dialog */
		public static final int home_register_wheel_input_dialog = 0x7f03018b;
		/** @layout home_strategy_item */
		public static final int home_strategy_item = 0x7f03018c;
		/** @layout home_view */
		public static final int home_view = 0x7f03018d;
		/** @layout horizonal_item_view */
		public static final int horizonal_item_view = 0x7f03018e;
		/** @layout horizonal_mode_item_view */
		public static final int horizonal_mode_item_view = 0x7f03018f;
		/** @layout horizontal_condition_item */
		public static final int horizontal_condition_item = 0x7f030190;
		/** @layout horizontal_item */
		public static final int horizontal_item = 0x7f030191;
		/** @layout hour_minute_wheel */
		public static final int hour_minute_wheel = 0x7f030192;
		/** @layout house_ieee_item */
		public static final int house_ieee_item = 0x7f030193;
		/** @layout house_info */
		public static final int house_info = 0x7f030194;
		/** @layout houseieee_item */
		public static final int houseieee_item = 0x7f030195;
		/** @layout houseieee_pop */
		public static final int houseieee_pop = 0x7f030196;
		/** @layout ias_cie_alarm_history */
		public static final int ias_cie_alarm_history = 0x7f030197;
		/** @layout ias_cie_alarm_history_list_item */
		public static final int ias_cie_alarm_history_list_item = 0x7f030198;
		/** @layout ias_cie_item */
		public static final int ias_cie_item = 0x7f030199;
		/** @layout ias_cie_setting */
		public static final int ias_cie_setting = 0x7f03019a;
		/** @layout ias_cie_status */
		public static final int ias_cie_status = 0x7f03019b;
		/** @layout ias_cie_status_zonetable_item */
		public static final int ias_cie_status_zonetable_item = 0x7f03019c;
		/** @layout ias_sound_op */
		public static final int ias_sound_op = 0x7f03019d;
		/** @layout ias_warn_sound_item */
		public static final int ias_warn_sound_item = 0x7f03019e;
		/** @layout ias_warning_device_dialog */
		public static final int ias_warning_device_dialog = 0x7f03019f;
		/** @layout ias_warning_dialog */
		public static final int ias_warning_dialog = 0x7f0301a0;
		/** @layout iascie_dialog */
		public static final int iascie_dialog = 0x7f0301a1;
		/** @layout iascie_item */
		public static final int iascie_item = 0x7f0301a2;
		/** @layout iaszone_dialog */
		public static final int iaszone_dialog = 0x7f0301a3;
		/** @layout iaszone_item */
		public static final int iaszone_item = 0x7f0301a4;
		/** @layout illumination_operation */
		public static final int illumination_operation = 0x7f0301a5;
		/** @layout image_text_btn */
		public static final int image_text_btn = 0x7f0301a6;
		/** @layout imagetextbutton */
		public static final int imagetextbutton = 0x7f0301a7;
		/** @layout init_device_check_dialog */
		public static final int init_device_check_dialog = 0x7f0301a8;
		/** @layout init_device_check_dialog_title */
		public static final int init_device_check_dialog_title = 0x7f0301a9;
		/** @layout input_number_view */
		public static final int input_number_view = 0x7f0301aa;
		/** @layout ip_view */
		public static final int ip_view = 0x7f0301ab;
		/** @layout ir_activity_title */
		public static final int ir_activity_title = 0x7f0301ac;
		/** @layout ir_apply_on_test */
		public static final int ir_apply_on_test = 0x7f0301ad;
		/** @layout ir_auto_match_title */
		public static final int ir_auto_match_title = 0x7f0301ae;
		/** @layout ir_control */
		public static final int ir_control = 0x7f0301af;
		/** @layout ir_controlpannel */
		public static final int ir_controlpannel = 0x7f0301b0;
		/** @layout ir_device_list_item */
		public static final int ir_device_list_item = 0x7f0301b1;
		/** @layout ir_dialog */
		public static final int ir_dialog = 0x7f0301b2;
		/** @layout ir_encode */
		public static final int ir_encode = 0x7f0301b3;
		/** @layout ir_further_test */
		public static final int ir_further_test = 0x7f0301b4;
		/** @layout ir_import_success_dialog */
		public static final int ir_import_success_dialog = 0x7f0301b5;
		/** @layout ir_learningdialog */
		public static final int ir_learningdialog = 0x7f0301b6;
		/** @layout ir_learningsuccessdialog */
		public static final int ir_learningsuccessdialog = 0x7f0301b7;
		/** @layout ir_share_item */
		public static final int ir_share_item = 0x7f0301b8;
		/** @layout ir_share_text_listview2 */
		public static final int ir_share_text_listview2 = 0x7f0301b9;
		/** @layout ir_share_type_dialog */
		public static final int ir_share_type_dialog = 0x7f0301ba;
		/** @layout ir_simple_operate_ac */
		public static final int ir_simple_operate_ac = 0x7f0301bb;
		/** @layout ir_simple_operate_custom */
		public static final int ir_simple_operate_custom = 0x7f0301bc;
		/** @layout ir_simple_operate_dvd */
		public static final int ir_simple_operate_dvd = 0x7f0301bd;
		/** @layout ir_simple_operate_tv */
		public static final int ir_simple_operate_tv = 0x7f0301be;
		/** @layout ir_simple_operate_tvbox */
		public static final int ir_simple_operate_tvbox = 0x7f0301bf;
		/** @layout ir_simple_operate_tyy */
		public static final int ir_simple_operate_tyy = 0x7f0301c0;
		/** @layout item */
		public static final int item = 0x7f0301c1;
		/** @layout lancher */
		public static final int lancher = 0x7f0301c2;
		/** @layout layout_aircon_build_select */
		public static final int layout_aircon_build_select = 0x7f0301c3;
		/** @layout left */
		public static final int left = 0x7f0301c4;
		/** @layout light_sensor_item */
		public static final int light_sensor_item = 0x7f0301c5;
		/** @layout listchecked_item */
		public static final int listchecked_item = 0x7f0301c6;
		/** @layout listview_dialog */
		public static final int listview_dialog = 0x7f0301c7;
		/** @layout listview_head */
		public static final int listview_head = 0x7f0301c8;
		/** @layout location_adddevice */
		public static final int location_adddevice = 0x7f0301c9;
		/** @layout location_adddevicelv */
		public static final int location_adddevicelv = 0x7f0301ca;
		/** @layout location_adddevicelvitem */
		public static final int location_adddevicelvitem = 0x7f0301cb;
		/** @layout location_basepoint */
		public static final int location_basepoint = 0x7f0301cc;
		/** @layout location_basepointlv */
		public static final int location_basepointlv = 0x7f0301cd;
		/** @layout location_basepointlvitem */
		public static final int location_basepointlvitem = 0x7f0301ce;
		/** @layout location_configuration */
		public static final int location_configuration = 0x7f0301cf;
		/** @layout location_devicechanger */
		public static final int location_devicechanger = 0x7f0301d0;
		/** @layout location_devicefind */
		public static final int location_devicefind = 0x7f0301d1;
		/** @layout location_devicefindhistory */
		public static final int location_devicefindhistory = 0x7f0301d2;
		/** @layout location_ibeacon */
		public static final int location_ibeacon = 0x7f0301d3;
		/** @layout location_ibeacontitle */
		public static final int location_ibeacontitle = 0x7f0301d4;
		/** @layout location_manager */
		public static final int location_manager = 0x7f0301d5;
		/** @layout location_tracking */
		public static final int location_tracking = 0x7f0301d6;
		/** @layout location_trackingfind */
		public static final int location_trackingfind = 0x7f0301d7;
		/** @layout location_trackingpopup */
		public static final int location_trackingpopup = 0x7f0301d8;
		/** @layout login */
		public static final int login = 0x7f0301d9;
		/** @layout login_connect_setting */
		public static final int login_connect_setting = 0x7f0301da;
		/** @layout login_connect_setting_first */
		public static final int login_connect_setting_first = 0x7f0301db;
		/** @layout login_connect_setting_second */
		public static final int login_connect_setting_second = 0x7f0301dc;
		/** @layout login_select_user */
		public static final int login_select_user = 0x7f0301dd;
		/** @layout login_setting */
		public static final int login_setting = 0x7f0301de;
		/** @layout login_user_lv */
		public static final int login_user_lv = 0x7f0301df;
		/** @layout main */
		public static final int main = 0x7f0301e0;
		/** @layout main_head */
		public static final int main_head = 0x7f0301e1;
		/** @layout main_v2 */
		public static final int main_v2 = 0x7f0301e2;
		/** @layout main_v2_1 */
		public static final int main_v2_1 = 0x7f0301e3;
		/** @layout mainspoweroutlet_dialog */
		public static final int mainspoweroutlet_dialog = 0x7f0301e4;
		/** @layout mainspoweroutlet_item */
		public static final int mainspoweroutlet_item = 0x7f0301e5;
		/** @layout message */
		public static final int message = 0x7f0301e6;
		/** @layout mindbox_controlup */
		public static final int mindbox_controlup = 0x7f0301e7;
		/** @layout mode_adv_dialog */
		public static final int mode_adv_dialog = 0x7f0301e8;
		/** @layout mode_editor_device_grid_item */
		public static final int mode_editor_device_grid_item = 0x7f0301e9;
		/** @layout mode_item */
		public static final int mode_item = 0x7f0301ea;
		/** @layout mode_item_v2 */
		public static final int mode_item_v2 = 0x7f0301eb;
		/** @layout mode_longclick_dialog */
		public static final int mode_longclick_dialog = 0x7f0301ec;
		/** @layout modeeditor_arm_operation */
		public static final int modeeditor_arm_operation = 0x7f0301ed;
		/** @layout modeeditor_base_dialog */
		public static final int modeeditor_base_dialog = 0x7f0301ee;
		/** @layout modeeditor_btn_view */
		public static final int modeeditor_btn_view = 0x7f0301ef;
		/** @layout modeeditor_cam_pic_dialog */
		public static final int modeeditor_cam_pic_dialog = 0x7f0301f0;
		/** @layout modeeditor_cam_video_dialog */
		public static final int modeeditor_cam_video_dialog = 0x7f0301f1;
		/** @layout modeeditor_dimmable_light_dialog */
		public static final int modeeditor_dimmable_light_dialog = 0x7f0301f2;
		/** @layout modeeditor_edit_operation */
		public static final int modeeditor_edit_operation = 0x7f0301f3;
		/** @layout modeeditor_mode_enable_dialog */
		public static final int modeeditor_mode_enable_dialog = 0x7f0301f4;
		/** @layout modeeditor_shock_operation */
		public static final int modeeditor_shock_operation = 0x7f0301f5;
		/** @layout modeeditor_soundoptic_operation */
		public static final int modeeditor_soundoptic_operation = 0x7f0301f6;
		/** @layout modeeditor_tip_dialog */
		public static final int modeeditor_tip_dialog = 0x7f0301f7;
		/** @layout modeeditor_up_dialog */
		public static final int modeeditor_up_dialog = 0x7f0301f8;
		/** @layout music_item */
		public static final int music_item = 0x7f0301f9;
		/** @layout music_view */
		public static final int music_view = 0x7f0301fa;
		/** @layout mutilselect_dialog */
		public static final int mutilselect_dialog = 0x7f0301fb;
		/** @layout mutilselect_item */
		public static final int mutilselect_item = 0x7f0301fc;
		/** @layout my_photo */
		public static final int my_photo = 0x7f0301fd;
		/** @layout native_setting_date_dialog */
		public static final int native_setting_date_dialog = 0x7f0301fe;
		/** @layout native_setting_time_dialog */
		public static final int native_setting_time_dialog = 0x7f0301ff;
		/** @layout new_camera_controlbottom */
		public static final int new_camera_controlbottom = 0x7f030200;
		/** @layout notification */
		public static final int notification = 0x7f030201;
		/** @layout notification_alarm_title_center */
		public static final int notification_alarm_title_center = 0x7f030202;
		/** @layout occupancy_sensor_item */
		public static final int occupancy_sensor_item = 0x7f030203;
		/** @layout onoff_item */
		public static final int onoff_item = 0x7f030204;
		/** @layout onofflightswitch_dialog */
		public static final int onofflightswitch_dialog = 0x7f030205;
		/** @layout onofflightswitch_light_sensor_dialog */
		public static final int onofflightswitch_light_sensor_dialog = 0x7f030206;
		/** @layout onofflightswitch_open_close_dialog */
		public static final int onofflightswitch_open_close_dialog = 0x7f030207;
		/** @layout onoffoutput_volve_change */
		public static final int onoffoutput_volve_change = 0x7f030208;
		/** @layout onoffswitch_dialog */
		public static final int onoffswitch_dialog = 0x7f030209;
		/** @layout open_join_net */
		public static final int open_join_net = 0x7f03020a;
		/** @layout order_item */
		public static final int order_item = 0x7f03020b;
		/** @layout param_set_dialog */
		public static final int param_set_dialog = 0x7f03020c;
		/** @layout ph_value */
		public static final int ph_value = 0x7f03020d;
		/** @layout photo_choose */
		public static final int photo_choose = 0x7f03020e;
		/** @layout photo_detail */
		public static final int photo_detail = 0x7f03020f;
		/** @layout photo_item */
		public static final int photo_item = 0x7f030210;
		/** @layout pic_gv_item */
		public static final int pic_gv_item = 0x7f030211;
		/** @layout play_back_bottom */
		public static final int play_back_bottom = 0x7f030212;
		/** @layout play_back_max */
		public static final int play_back_max = 0x7f030213;
		/** @layout popupwindow_button */
		public static final int popupwindow_button = 0x7f030214;
		/** @layout popupwindow_item_set_delete */
		public static final int popupwindow_item_set_delete = 0x7f030215;
		/** @layout popupwindow_text_listview */
		public static final int popupwindow_text_listview = 0x7f030216;
		/** @layout popwin_item_delete */
		public static final int popwin_item_delete = 0x7f030217;
		/** @layout power_ampl_more_dialog */
		public static final int power_ampl_more_dialog = 0x7f030218;
		/** @layout pre_poing_dele_dialog */
		public static final int pre_poing_dele_dialog = 0x7f030219;
		/** @layout pre_point_bind_delete */
		public static final int pre_point_bind_delete = 0x7f03021a;
		/** @layout pre_point_change_name */
		public static final int pre_point_change_name = 0x7f03021b;
		/** @layout pre_point_popwindow */
		public static final int pre_point_popwindow = 0x7f03021c;
		/** @layout pre_point_setting */
		public static final int pre_point_setting = 0x7f03021d;
		/** @layout pre_point_setting_item */
		public static final int pre_point_setting_item = 0x7f03021e;
		/** @layout prepoint_popupwindow_text_listview */
		public static final int prepoint_popupwindow_text_listview = 0x7f03021f;
		/** @layout projector_more_dialog */
		public static final int projector_more_dialog = 0x7f030220;
		/** @layout pump_device_dialog */
		public static final int pump_device_dialog = 0x7f030221;
		/** @layout range_extender_item2 */
		public static final int range_extender_item2 = 0x7f030222;
		/** @layout record */
		public static final int record = 0x7f030223;
		/** @layout record_pic */
		public static final int record_pic = 0x7f030224;
		/** @layout record_video */
		public static final int record_video = 0x7f030225;
		/** @layout regeditcount_2 */
		public static final int regeditcount_2 = 0x7f030226;
		/** @layout room */
		public static final int room = 0x7f030227;
		/** @layout room_area */
		public static final int room_area = 0x7f030228;
		/** @layout room_frame */
		public static final int room_frame = 0x7f030229;
		/** @layout room_select */
		public static final int room_select = 0x7f03022a;
		/** @layout room_select_item */
		public static final int room_select_item = 0x7f03022b;
		/** @layout scene_view */
		public static final int scene_view = 0x7f03022c;
		/** @layout search_view */
		public static final int search_view = 0x7f03022d;
		/** @layout second_level_menu */
		public static final int second_level_menu = 0x7f03022e;
		/** @layout seekbar_view */
		public static final int seekbar_view = 0x7f03022f;
		/** @layout select_all_energy_device_dialog */
		public static final int select_all_energy_device_dialog = 0x7f030230;
		/** @layout select_all_energy_device_listview_item */
		public static final int select_all_energy_device_listview_item = 0x7f030231;
		/** @layout select_photo_dialog */
		public static final int select_photo_dialog = 0x7f030232;
		/** @layout sensor_illumination */
		public static final int sensor_illumination = 0x7f030233;
		/** @layout set_all_msg_already_dialog */
		public static final int set_all_msg_already_dialog = 0x7f030234;
		/** @layout set_icon_layout */
		public static final int set_icon_layout = 0x7f030235;
		/** @layout setcolor */
		public static final int setcolor = 0x7f030236;
		/** @layout setcolor_sence */
		public static final int setcolor_sence = 0x7f030237;
		/** @layout setting */
		public static final int setting = 0x7f030238;
		/** @layout setting_head */
		public static final int setting_head = 0x7f030239;
		/** @layout shade_dialog */
		public static final int shade_dialog = 0x7f03023a;
	}
}
