package com.calmeren.annapurna;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034150;
        public static final int colorAccent = 2131034171;
        public static final int colorPrimary = 2131034172;
        public static final int colorPrimary30 = 2131034173;
        public static final int colorPrimary50 = 2131034174;
        public static final int colorPrimaryDark = 2131034175;
        public static final int colorPrimaryalpha = 2131034177;
        public static final int purple_200 = 2131034836;
        public static final int purple_500 = 2131034838;
        public static final int purple_700 = 2131034840;
        public static final int teal_200 = 2131034909;
        public static final int teal_700 = 2131034910;
        public static final int white = 2131034953;

        private color() {
        }
    }

    public static final class drawable {
        public static final int abstrat = 2131165272;
        public static final int bg_curveedge = 2131165279;
        public static final int circular_outline = 2131165289;
        public static final int circular_progress_btn_backg = 2131165290;
        public static final int circular_progress_btn_backg_disabled = 2131165291;
        public static final int ic_baseline_add_24 = 2131165325;
        public static final int ic_baseline_alternate_email_24 = 2131165326;
        public static final int ic_baseline_arrow_back_ios_24 = 2131165327;
        public static final int ic_baseline_arrow_drop_down_24 = 2131165328;
        public static final int ic_baseline_arrow_right_alt_24 = 2131165329;
        public static final int ic_baseline_cancel_24 = 2131165330;
        public static final int ic_baseline_check_24 = 2131165331;
        public static final int ic_baseline_cloud_upload_24 = 2131165332;
        public static final int ic_baseline_domain_24 = 2131165333;
        public static final int ic_baseline_insert_comment_24 = 2131165334;
        public static final int ic_baseline_more_vert_24 = 2131165335;
        public static final int ic_baseline_password_24 = 2131165336;
        public static final int ic_baseline_person_24 = 2131165337;
        public static final int ic_baseline_smartphone_24 = 2131165338;
        public static final int ic_launcher_background = 2131165342;
        public static final int ic_launcher_foreground = 2131165343;
        public static final int ic_round_system_update_24 = 2131165354;
        public static final int logo = 2131165357;
        public static final int one_side_corner_circular = 2131165406;
        public static final int one_side_corner_circular_grey = 2131165407;
        public static final int splashinse = 2131165416;
        public static final int textlayout_bg_no_outline = 2131165419;
        public static final int usererror = 2131165441;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins_bold = 2131230720;
        public static final int poppins_light = 2131230721;
        public static final int poppins_medium = 2131230722;
        public static final int poppins_regular = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static final int addLeadFragment = 2131296329;
        public static final int add_image_holder = 2131296330;
        public static final int add_img_label = 2131296331;
        public static final int add_lead = 2131296332;
        public static final int authFragment = 2131296350;
        public static final int auth_nav = 2131296351;
        public static final int back = 2131296356;
        public static final int borderx = 2131296363;
        public static final int btn_start_update = 2131296377;
        public static final int cat_layout = 2131296389;
        public static final int city = 2131296405;
        public static final int cityTextInputLayout = 2131296406;
        public static final int city_imag = 2131296407;
        public static final int city_progressbar = 2131296408;
        public static final int clear = 2131296409;
        public static final int comment = 2131296417;
        public static final int commentTextInputLayout = 2131296418;
        public static final int comment_imag = 2131296419;
        public static final int company = 2131296420;
        public static final int companyTextInputLayout = 2131296421;
        public static final int company_imag = 2131296422;
        public static final int dashboard = 2131296442;
        public static final int dept_layout = 2131296453;
        public static final int designation = 2131296459;
        public static final int designationTextInputLayout = 2131296460;
        public static final int designation_imag = 2131296461;
        public static final int details = 2131296462;
        public static final int done = 2131296471;
        public static final int email = 2131296489;
        public static final int emailTextInputLayout = 2131296490;
        public static final int email_imag = 2131296491;
        public static final int existing_no = 2131296497;
        public static final int existing_yes = 2131296498;
        public static final int filter_vertical = 2131296507;
        public static final int filters = 2131296508;
        public static final int force_sync_button = 2131296513;
        public static final int founder_no = 2131296515;
        public static final int founder_yes = 2131296516;
        public static final int frameLayout_update_notification_area = 2131296518;
        public static final int header = 2131296529;
        public static final int homeFragment = 2131296534;
        public static final int home_nav = 2131296535;
        public static final int label = 2131296571;
        public static final int leadsRV = 2131296577;
        public static final int loading = 2131296587;
        public static final int mobile = 2131296651;
        public static final int mobileNo = 2131296652;
        public static final int mobileNoTextInputLayout = 2131296653;
        public static final int mobile_imag = 2131296654;
        public static final int name = 2131296687;
        public static final int nameTextInputLayout = 2131296688;
        public static final int name_imag = 2131296689;
        public static final int name_layout = 2131296690;
        public static final int nav_fragment = 2131296692;
        public static final int nodata = 2131296706;
        public static final int options = 2131296718;
        public static final int pass_imag = 2131296728;
        public static final int password = 2131296729;
        public static final int passwordTextInputLayout = 2131296730;
        public static final int progressbar = 2131296752;
        public static final int query_layout = 2131296753;
        public static final int rel_1 = 2131296802;
        public static final int sdate_layout = 2131296824;
        public static final int search_bar = 2131296826;
        public static final int select_vertical = 2131296836;
        public static final int selected = 2131296837;
        public static final int selectedTitle = 2131296838;
        public static final int selectorRV = 2131296840;
        public static final int servicesRV = 2131296841;
        public static final int services_interested_in = 2131296842;
        public static final int services_interested_inTextInputLayout = 2131296843;
        public static final int services_interested_in_imag = 2131296844;
        public static final int services_interested_in_progressbar = 2131296845;
        public static final int slash = 2131296858;
        public static final int sr_no = 2131296876;
        public static final int status = 2131296891;
        public static final int status_container = 2131296893;
        public static final int status_header_layout = 2131296894;
        public static final int submit = 2131296898;
        public static final int textbox = 2131296938;
        public static final int title = 2131296946;
        public static final int total_lead = 2131296955;
        public static final int total_synced = 2131296956;
        public static final int txtView_update_message = 2131296967;
        public static final int vertical = 2131296977;
        public static final int verticalTextInputLayout = 2131296978;
        public static final int vertical_imag = 2131296979;
        public static final int vertical_progressbar = 2131296981;
        public static final int whatsapp_no = 2131296991;
        public static final int whatsapp_yes = 2131296992;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_auth = 2131492892;
        public static final int activity_main = 2131492893;
        public static final int dialog_selector = 2131492918;
        public static final int fragment_add_lead = 2131492920;
        public static final int fragment_auth = 2131492921;
        public static final int fragment_home = 2131492922;
        public static final int item_lead = 2131492923;
        public static final int item_selector = 2131492925;
        public static final int item_services = 2131492926;
        public static final int layout_header = 2131492927;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int auth_nav = 2131689472;
        public static final int home_nav = 2131689473;

        private navigation() {
        }
    }

    public static final class string {
        public static final int add_a_picture = 2131886108;
        public static final int app_name = 2131886110;
        public static final int available_on_whatsapp = 2131886112;
        public static final int city = 2131886119;
        public static final int comment = 2131886121;
        public static final int company = 2131886140;
        public static final int default_web_client_id = 2131886141;
        public static final int designation = 2131886142;
        public static final int email_address = 2131886144;
        public static final int enter_name = 2131886145;
        public static final int for_phone_number_and_email_only_one_of_them_is_mandatory = 2131886159;
        public static final int gcm_defaultSenderId = 2131886160;
        public static final int google_api_key = 2131886161;
        public static final int google_app_id = 2131886162;
        public static final int google_crash_reporting_api_key = 2131886163;
        public static final int google_storage_bucket = 2131886164;
        public static final int hello_blank_fragment = 2131886165;
        public static final int phone_number = 2131886299;
        public static final int project_id = 2131886303;
        public static final int services_interested_in = 2131886335;
        public static final int vertical = 2131886348;

        private string() {
        }
    }

    public static final class style {
        public static final int HeaderTitle = 2131951937;
        public static final int MainTitle = 2131951940;
        public static final int SubTitle = 2131952033;
        public static final int SubTitle_small = 2131952036;
        public static final int SubTitle_tiny = 2131952037;
        public static final int Theme_Annapurna = 2131952156;
        public static final int Theme_App_Starting = 2131952157;
        public static final int Theme_DrawBehindStatusbar = 2131952186;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
