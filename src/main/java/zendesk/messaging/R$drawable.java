/*
 * Maps drawable resource names to fixed int identifiers in one final holder class, for Android
 * code in this package to pass wherever a drawable resource id is expected. The class holds no
 * state and declares no methods: every member is a public static final int, so reading one needs
 * no instance and no call order. Each value is a compile-time constant, so Java copies it into
 * every class that reads it, and a changed value reaches those readers only after they are
 * recompiled as well. Fields are listed in ascending name order, and their values rise in that
 * same order.
 */
package zendesk.messaging;

/**
 * With no declared constructor, the class still gets Java's implicit public no-argument
 * constructor, but an instance carries nothing; fields are read through the class name, so
 * R$drawable.zui_ic_send yields 2131231133.
 */
public final class R$drawable {
    /**
     * Smallest value in the class; each later field is strictly larger than the one before it, so
     * no two names share an id and any two ids compare in the same order as their names.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230768;
    public static final int abc_action_bar_item_background_material = 2131230769;
    public static final int abc_btn_borderless_material = 2131230770;
    public static final int abc_btn_check_material = 2131230771;
    public static final int abc_btn_check_material_anim = 2131230772;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230773;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230774;
    public static final int abc_btn_colored_material = 2131230775;
    public static final int abc_btn_default_mtrl_shape = 2131230776;
    public static final int abc_btn_radio_material = 2131230777;
    public static final int abc_btn_radio_material_anim = 2131230778;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230779;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230780;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230781;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230782;
    public static final int abc_cab_background_internal_bg = 2131230783;
    public static final int abc_cab_background_top_material = 2131230784;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230785;
    public static final int abc_control_background_material = 2131230786;
    public static final int abc_dialog_material_background = 2131230787;
    public static final int abc_edit_text_material = 2131230788;
    public static final int abc_ic_ab_back_material = 2131230789;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230790;
    public static final int abc_ic_clear_material = 2131230791;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230792;
    public static final int abc_ic_go_search_api_material = 2131230793;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230794;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230795;
    public static final int abc_ic_menu_overflow_material = 2131230796;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230797;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230798;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230799;
    public static final int abc_ic_search_api_material = 2131230800;
    public static final int abc_ic_voice_search_api_material = 2131230801;
    public static final int abc_item_background_holo_dark = 2131230802;
    public static final int abc_item_background_holo_light = 2131230803;
    public static final int abc_list_divider_material = 2131230804;
    public static final int abc_list_divider_mtrl_alpha = 2131230805;
    public static final int abc_list_focused_holo = 2131230806;
    public static final int abc_list_longpressed_holo = 2131230807;
    public static final int abc_list_pressed_holo_dark = 2131230808;
    public static final int abc_list_pressed_holo_light = 2131230809;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230810;
    public static final int abc_list_selector_background_transition_holo_light = 2131230811;
    public static final int abc_list_selector_disabled_holo_dark = 2131230812;
    public static final int abc_list_selector_disabled_holo_light = 2131230813;
    public static final int abc_list_selector_holo_dark = 2131230814;
    public static final int abc_list_selector_holo_light = 2131230815;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230816;
    public static final int abc_popup_background_mtrl_mult = 2131230817;
    public static final int abc_ratingbar_indicator_material = 2131230818;
    public static final int abc_ratingbar_material = 2131230819;
    public static final int abc_ratingbar_small_material = 2131230820;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230821;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230822;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230823;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230824;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230825;
    public static final int abc_seekbar_thumb_material = 2131230826;
    public static final int abc_seekbar_tick_mark_material = 2131230827;
    public static final int abc_seekbar_track_material = 2131230828;
    public static final int abc_spinner_mtrl_am_alpha = 2131230829;
    public static final int abc_spinner_textfield_background_material = 2131230830;
    /**
     * Values jump from 2131230830 on the line above to 2131230833 here, skipping two numbers, so
     * adding 1 to one field's id does not always give the next field's value.
     */
    public static final int abc_switch_thumb_material = 2131230833;
    public static final int abc_switch_track_mtrl_alpha = 2131230834;
    public static final int abc_tab_indicator_material = 2131230835;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230836;
    public static final int abc_text_cursor_material = 2131230837;
    /**
     * Another gap of a different size: abc_text_cursor_material is 2131230837 and this is
     * 2131230841, four higher, so the distance between neighbouring fields varies and cannot be
     * assumed.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230841;
    public static final int abc_textfield_default_mtrl_alpha = 2131230842;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230843;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230844;
    public static final int abc_textfield_search_material = 2131230845;
    public static final int abc_vector_test = 2131230846;
    /**
     * Widest jump between neighbouring fields, from abc_vector_test at 2131230846 to 2131230884
     * here, a difference of 38; this field and avd_show_password after it are consecutive.
     */
    public static final int avd_hide_password = 2131230884;
    public static final int avd_show_password = 2131230885;
    /**
     * The eleven belvedere_ fields run without gaps from 2131230886 to 2131230896, one number per
     * field.
     */
    public static final int belvedere_fam_icon_add = 2131230886;
    public static final int belvedere_ic_camera = 2131230887;
    public static final int belvedere_ic_camera_black = 2131230888;
    public static final int belvedere_ic_check_bg = 2131230889;
    public static final int belvedere_ic_check_circle = 2131230890;
    public static final int belvedere_ic_close = 2131230891;
    public static final int belvedere_ic_collections = 2131230892;
    public static final int belvedere_ic_file = 2131230893;
    public static final int belvedere_ic_image = 2131230894;
    public static final int belvedere_round_corner_background = 2131230895;
    public static final int belvedere_toolbar_shadow = 2131230896;
    /**
     * The eight btn_ fields also run without gaps, 2131230897 through 2131230904, with each
     * checked or unchecked and on or off name followed in sort order by its matching animation
     * name.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230897;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230898;
    public static final int btn_checkbox_unchecked_mtrl = 2131230899;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230900;
    public static final int btn_radio_off_mtrl = 2131230901;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230902;
    public static final int btn_radio_on_mtrl = 2131230903;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230904;
    /**
     * Five design_ fields, 2131230948 to 2131230952, consecutive; the jump from 2131230904 before
     * them is 44.
     */
    public static final int design_fab_background = 2131230948;
    public static final int design_ic_visibility = 2131230949;
    public static final int design_ic_visibility_off = 2131230950;
    public static final int design_password_eye = 2131230951;
    public static final int design_snackbar_background = 2131230952;
    public static final int ic_mtrl_checked_circle = 2131230964;
    public static final int ic_mtrl_chip_checked_black = 2131230965;
    public static final int ic_mtrl_chip_checked_circle = 2131230966;
    public static final int ic_mtrl_chip_close_circle = 2131230967;
    /**
     * The material_ fields start at 2131230978 and count up by one until the right-arrow field,
     * which sits at 2131230984, two numbers past the left-arrow field's expected successor.
     */
    public static final int material_ic_calendar_black_24dp = 2131230978;
    public static final int material_ic_clear_black_24dp = 2131230979;
    public static final int material_ic_edit_black_24dp = 2131230980;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230981;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230984;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131230985;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131230986;
    /**
     * Inside the mtrl_ group the steps are uneven: 2131231007 to 2131231011 run consecutively,
     * then the values jump to 2131231015, 2131231018 and 2131231032.
     */
    public static final int mtrl_dialog_background = 2131231007;
    public static final int mtrl_dropdown_arrow = 2131231008;
    public static final int mtrl_ic_arrow_drop_down = 2131231009;
    public static final int mtrl_ic_arrow_drop_up = 2131231010;
    public static final int mtrl_ic_cancel = 2131231011;
    public static final int mtrl_ic_error = 2131231015;
    public static final int mtrl_popupmenu_background = 2131231018;
    public static final int mtrl_tabs_default_indicator = 2131231032;
    public static final int navigation_empty_icon = 2131231034;
    /**
     * Eleven notification_ fields run consecutively from 2131231035 to 2131231045, and
     * notify_panel_notification_icon_bg continues the run at 2131231046 because its name sorts
     * right after them.
     */
    public static final int notification_action_background = 2131231035;
    public static final int notification_bg = 2131231036;
    public static final int notification_bg_low = 2131231037;
    public static final int notification_bg_low_normal = 2131231038;
    public static final int notification_bg_low_pressed = 2131231039;
    public static final int notification_bg_normal = 2131231040;
    public static final int notification_bg_normal_pressed = 2131231041;
    public static final int notification_icon_background = 2131231042;
    public static final int notification_template_icon_bg = 2131231043;
    public static final int notification_template_icon_low_bg = 2131231044;
    public static final int notification_tile_bg = 2131231045;
    public static final int notify_panel_notification_icon_bg = 2131231046;
    /**
     * The dark and light tooltip fields are adjacent, 2131231064 and 2131231065.
     */
    public static final int tooltip_frame_dark = 2131231064;
    public static final int tooltip_frame_light = 2131231065;
    /**
     * The zui_ group is the longest unbroken run here: 31 fields on 31 consecutive values,
     * 2131231108 through 2131231138, with names in ascending order throughout.
     */
    public static final int zui_avatar_bot_default = 2131231108;
    public static final int zui_avd_typing_indicator = 2131231109;
    /**
     * The zui_background_ names share one prefix, so they sit together from 2131231110 to
     * 2131231125, sixteen consecutive values.
     */
    public static final int zui_background_agent_cell = 2131231110;
    public static final int zui_background_attachments_indicator_counter = 2131231111;
    public static final int zui_background_cell_errored = 2131231112;
    public static final int zui_background_cell_file = 2131231113;
    public static final int zui_background_cell_options_content = 2131231114;
    public static final int zui_background_cell_options_footer = 2131231115;
    public static final int zui_background_composer_disabled = 2131231116;
    public static final int zui_background_composer_inactive = 2131231117;
    public static final int zui_background_composer_pressed = 2131231118;
    public static final int zui_background_composer_selected = 2131231119;
    public static final int zui_background_end_user_cell = 2131231120;
    public static final int zui_background_progressbar = 2131231121;
    public static final int zui_background_response_option = 2131231122;
    public static final int zui_background_response_option_selected = 2131231123;
    public static final int zui_background_supplementary_label = 2131231124;
    public static final int zui_background_typing_indicator_dot = 2131231125;
    public static final int zui_cell_option_background = 2131231126;
    public static final int zui_composer = 2131231127;
    public static final int zui_ic_article = 2131231128;
    public static final int zui_ic_attach_file = 2131231129;
    public static final int zui_ic_back = 2131231130;
    public static final int zui_ic_default_avatar_16 = 2131231131;
    public static final int zui_ic_insert_drive_file = 2131231132;
    public static final int zui_ic_send = 2131231133;
    /**
     * The three status fields sort as fail, pending, sent and take 2131231134, 2131231135 and
     * 2131231136 in that order.
     */
    public static final int zui_ic_status_fail = 2131231134;
    public static final int zui_ic_status_pending = 2131231135;
    public static final int zui_ic_status_sent = 2131231136;
    public static final int zui_shadow_toolbar = 2131231137;
    /**
     * Largest value in the class; it lies 370 above the smallest, 2131230768, while only 165
     * fields are declared, so most numbers in that span belong to no field of this class.
     */
    public static final int zui_view_stacked_response_options_divider = 2131231138;
}
