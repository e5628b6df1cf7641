/*
 * Holds integer resource ids for layouts as public static final constants, one per layout name, so
 * code can refer to a layout by field rather than by number. Each field is a primitive constant
 * with a literal initializer, so the Java compiler copies its value into every class that reads
 * it. Changing a value here therefore reaches callers only after they are recompiled. The class
 * has no state and no methods, and each access is a plain field read.
 */
package app.res.layout;

/**
 * Declared final with only static fields, so it is never subclassed and nothing in it depends on
 * an instance.
 */
public final class LayoutIds {
    /**
     * Within a run, each value is one more than the field before it, so every id here differs from
     * its neighbours.
     */
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_menu_item_layout = 2131427330;
    public static final int abc_action_menu_layout = 2131427331;
    public static final int abc_action_mode_bar = 2131427332;
    public static final int abc_action_mode_close_item_material = 2131427333;
    public static final int abc_activity_chooser_view = 2131427334;
    public static final int abc_activity_chooser_view_list_item = 2131427335;
    public static final int abc_alert_dialog_button_bar_material = 2131427336;
    public static final int abc_alert_dialog_material = 2131427337;
    public static final int abc_alert_dialog_title_material = 2131427338;
    public static final int abc_cascading_menu_item_layout = 2131427339;
    public static final int abc_dialog_title_material = 2131427340;
    public static final int abc_expanded_menu_layout = 2131427341;
    public static final int abc_list_menu_item_checkbox = 2131427342;
    public static final int abc_list_menu_item_icon = 2131427343;
    public static final int abc_list_menu_item_layout = 2131427344;
    public static final int abc_list_menu_item_radio = 2131427345;
    public static final int abc_popup_menu_header_item_layout = 2131427346;
    public static final int abc_popup_menu_item_layout = 2131427347;
    public static final int abc_screen_content_include = 2131427348;
    public static final int abc_screen_simple = 2131427349;
    public static final int abc_screen_simple_overlay_action_mode = 2131427350;
    public static final int abc_screen_toolbar = 2131427351;
    public static final int abc_search_dropdown_item_icons_2line = 2131427352;
    public static final int abc_search_view = 2131427353;
    public static final int abc_select_dialog_material = 2131427354;
    public static final int abc_tooltip = 2131427355;
    /**
     * The numbering jumps here after abc_tooltip, so code must not assume the ids form one
     * unbroken range or compute one id from another.
     */
    public static final int notification_action = 2131427381;
    public static final int notification_action_tombstone = 2131427382;
    public static final int notification_template_custom_big = 2131427383;
    public static final int notification_template_icon_group = 2131427384;
    public static final int notification_template_part_chronometer = 2131427385;
    public static final int notification_template_part_time = 2131427386;
    public static final int select_dialog_item_material = 2131427387;
    public static final int select_dialog_multichoice_material = 2131427388;
    public static final int select_dialog_singlechoice_material = 2131427389;
    public static final int support_simple_spinner_dropdown_item = 2131427390;
}
