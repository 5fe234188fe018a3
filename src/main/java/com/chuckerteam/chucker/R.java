package com.chuckerteam.chucker;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int chucker_background_span_color = 2131034160;
        public static int chucker_chessboard_even_square_dark = 2131034161;
        public static int chucker_chessboard_even_square_light = 2131034162;
        public static int chucker_chessboard_odd_square_dark = 2131034163;
        public static int chucker_chessboard_odd_square_light = 2131034164;
        public static int chucker_color_background = 2131034165;
        public static int chucker_color_error = 2131034166;
        public static int chucker_color_on_background = 2131034167;
        public static int chucker_color_on_error = 2131034168;
        public static int chucker_color_on_primary = 2131034169;
        public static int chucker_color_on_secondary = 2131034170;
        public static int chucker_color_on_surface = 2131034171;
        public static int chucker_color_primary = 2131034172;
        public static int chucker_color_primary_variant = 2131034173;
        public static int chucker_color_secondary = 2131034174;
        public static int chucker_color_surface = 2131034175;
        public static int chucker_copy_icon_color = 2131034176;
        public static int chucker_fab_background_colour = 2131034177;
        public static int chucker_foreground_span_color = 2131034178;
        public static int chucker_ic_launcher_background = 2131034179;
        public static int chucker_json_boolean_color = 2131034180;
        public static int chucker_json_digit_and_null_value_color = 2131034181;
        public static int chucker_json_elements_color = 2131034182;
        public static int chucker_json_key_color = 2131034183;
        public static int chucker_json_value_color = 2131034184;
        public static int chucker_status_300 = 2131034185;
        public static int chucker_status_400 = 2131034186;
        public static int chucker_status_500 = 2131034187;
        public static int chucker_status_default = 2131034188;
        public static int chucker_status_error = 2131034189;
        public static int chucker_status_multiple_selection = 2131034190;
        public static int chucker_status_requested = 2131034191;
    }

    public static final class dimen {
        private dimen() {}

        public static int chucker_base_grid = 2131099733;
        public static int chucker_doub_grid = 2131099734;
        public static int chucker_half_grid = 2131099735;
        public static int chucker_item_size = 2131099736;
        public static int chucker_octa_grid = 2131099737;
        public static int chucker_quad_grid = 2131099738;
    }

    public static final class drawable {
        private drawable() {}

        public static int chucker_empty_payload = 2131165313;
        public static int chucker_ic_arrow_down = 2131165314;
        public static int chucker_ic_copy = 2131165315;
        public static int chucker_ic_decoded_url_white = 2131165316;
        public static int chucker_ic_delete_white = 2131165317;
        public static int chucker_ic_encoded_url_white = 2131165318;
        public static int chucker_ic_graphql = 2131165319;
        public static int chucker_ic_http = 2131165320;
        public static int chucker_ic_https = 2131165321;
        public static int chucker_ic_launcher_foreground = 2131165322;
        public static int chucker_ic_save_white = 2131165323;
        public static int chucker_ic_search_white = 2131165324;
        public static int chucker_ic_share_white = 2131165325;
        public static int chucker_ic_transaction_notification = 2131165326;
    }

    public static final class id {
        private id() {}

        public static int appBarLayout = 2131230807;
        public static int barrierRequestSize = 2131230821;
        public static int barrierRequestTime = 2131230822;
        public static int barrierResponseSize = 2131230823;
        public static int barrierResponseTime = 2131230824;
        public static int binaryData = 2131230830;
        public static int bodyLine = 2131230832;
        public static int cipherSuite = 2131230855;
        public static int cipherSuiteGroup = 2131230856;
        public static int cipherSuiteValue = 2131230857;
        public static int clear = 2131230859;
        public static int code = 2131230865;
        public static int duration = 2131230916;
        public static int emptyPayloadImage = 2131230926;
        public static int emptyPayloadTextView = 2131230927;
        public static int emptyStateGroup = 2131230928;
        public static int encode_url = 2131230929;
        public static int export = 2131230939;
        public static int graphqlIcon = 2131230962;
        public static int graphqlPath = 2131230963;
        public static int guideline = 2131230967;
        public static int host = 2131230979;
        public static int loadingProgress = 2131231009;
        public static int method = 2131231039;
        public static int overviewGuideline = 2131231117;
        public static int path = 2131231125;
        public static int payloadRecyclerView = 2131231127;
        public static int protocol = 2131231137;
        public static int requestSize = 2131231142;
        public static int requestSizeLabel = 2131231143;
        public static int requestTime = 2131231144;
        public static int requestTimeLabel = 2131231145;
        public static int response = 2131231146;
        public static int responseCopy = 2131231147;
        public static int responseHeaders = 2131231148;
        public static int responseSize = 2131231149;
        public static int responseSizeLabel = 2131231150;
        public static int responseTime = 2131231151;
        public static int responseTimeLabel = 2131231152;
        public static int rootSearchSummary = 2131231159;
        public static int save_body = 2131231163;
        public static int save_group = 2131231164;
        public static int save_har = 2131231165;
        public static int save_text = 2131231168;
        public static int search = 2131231177;
        public static int searchNavButton = 2131231178;
        public static int searchNavButtonUp = 2131231179;
        public static int searchSummary = 2131231180;
        public static int share_curl = 2131231194;
        public static int share_file = 2131231195;
        public static int share_group = 2131231196;
        public static int share_har = 2131231197;
        public static int share_text = 2131231198;
        public static int size = 2131231206;
        public static int ssl = 2131231226;
        public static int sslGroup = 2131231227;
        public static int sslValue = 2131231228;
        public static int status = 2131231237;
        public static int tabLayout = 2131231244;
        public static int timeStart = 2131231278;
        public static int tlsGroup = 2131231282;
        public static int tlsVersion = 2131231283;
        public static int tlsVersionValue = 2131231284;
        public static int toolbar = 2131231286;
        public static int toolbarTitle = 2131231287;
        public static int totalSize = 2131231292;
        public static int transactionsRecyclerView = 2131231294;
        public static int tutorialDescription = 2131231306;
        public static int tutorialGroup = 2131231307;
        public static int tutorialLink = 2131231308;
        public static int tutorialTitle = 2131231309;
        public static int url = 2131231314;
        public static int viewPager = 2131231318;
    }

    public static final class layout {
        private layout() {}

        public static int chucker_activity_main = 2131427356;
        public static int chucker_activity_transaction = 2131427357;
        public static int chucker_fragment_transaction_overview = 2131427358;
        public static int chucker_fragment_transaction_payload = 2131427359;
        public static int chucker_list_item_transaction = 2131427360;
        public static int chucker_transaction_item_body_line = 2131427361;
        public static int chucker_transaction_item_copy = 2131427362;
        public static int chucker_transaction_item_headers = 2131427363;
        public static int chucker_transaction_item_image = 2131427364;
    }

    public static final class menu {
        private menu() {}

        public static int chucker_transaction = 2131558400;
        public static int chucker_transactions_list = 2131558401;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int chucker_ic_launcher = 2131623936;
    }

    public static final class string {
        private string() {}

        public static int chucker_binary_data = 2131755055;
        public static int chucker_body_content_truncated = 2131755056;
        public static int chucker_body_empty = 2131755057;
        public static int chucker_body_omitted = 2131755058;
        public static int chucker_cancel = 2131755059;
        public static int chucker_change = 2131755060;
        public static int chucker_check_readme = 2131755061;
        public static int chucker_clear = 2131755062;
        public static int chucker_clear_http_confirmation = 2131755063;
        public static int chucker_clear_selected_http_confirmation = 2131755064;
        public static int chucker_copy_response = 2131755065;
        public static int chucker_duration = 2131755066;
        public static int chucker_encode_url = 2131755067;
        public static int chucker_export = 2131755068;
        public static int chucker_export_empty_text = 2131755069;
        public static int chucker_export_har_http_confirmation = 2131755070;
        public static int chucker_export_har_selected_http_confirmation = 2131755071;
        public static int chucker_export_no_file = 2131755072;
        public static int chucker_export_postfix = 2131755073;
        public static int chucker_export_prefix = 2131755074;
        public static int chucker_export_separator = 2131755075;
        public static int chucker_export_text_http_confirmation = 2131755076;
        public static int chucker_export_text_selected_http_confirmation = 2131755077;
        public static int chucker_file_not_saved = 2131755078;
        public static int chucker_file_not_saved_body_is_empty = 2131755079;
        public static int chucker_file_saved = 2131755080;
        public static int chucker_graphql_operation_is_empty = 2131755081;
        public static int chucker_http_notification_title = 2131755082;
        public static int chucker_method = 2131755083;
        public static int chucker_name = 2131755084;
        public static int chucker_network_notification_category = 2131755085;
        public static int chucker_network_tutorial = 2131755086;
        public static int chucker_no = 2131755087;
        public static int chucker_notifications_permission_not_granted = 2131755088;
        public static int chucker_overview = 2131755089;
        public static int chucker_protocol = 2131755090;
        public static int chucker_request = 2131755091;
        public static int chucker_request_copied = 2131755092;
        public static int chucker_request_is_empty = 2131755093;
        public static int chucker_request_not_ready = 2131755094;
        public static int chucker_request_size = 2131755095;
        public static int chucker_request_time = 2131755096;
        public static int chucker_response = 2131755097;
        public static int chucker_response_copied = 2131755098;
        public static int chucker_response_is_empty = 2131755099;
        public static int chucker_response_size = 2131755100;
        public static int chucker_response_time = 2131755101;
        public static int chucker_save = 2131755102;
        public static int chucker_save_as_har = 2131755103;
        public static int chucker_save_as_text = 2131755104;
        public static int chucker_save_body = 2131755105;
        public static int chucker_save_empty_text = 2131755106;
        public static int chucker_save_failed_to_open_document = 2131755107;
        public static int chucker_save_har_http_confirmation = 2131755108;
        public static int chucker_save_text_http_confirmation = 2131755109;
        public static int chucker_scroll_buttons_for_search = 2131755110;
        public static int chucker_search = 2131755111;
        public static int chucker_search_results_title = 2131755112;
        public static int chucker_setup = 2131755113;
        public static int chucker_share = 2131755114;
        public static int chucker_share_all_transactions_subject = 2131755115;
        public static int chucker_share_all_transactions_title = 2131755116;
        public static int chucker_share_as_curl = 2131755117;
        public static int chucker_share_as_file = 2131755118;
        public static int chucker_share_as_har = 2131755119;
        public static int chucker_share_as_text = 2131755120;
        public static int chucker_share_transaction_subject = 2131755121;
        public static int chucker_share_transaction_title = 2131755122;
        public static int chucker_shortcut_label = 2131755123;
        public static int chucker_ssl = 2131755124;
        public static int chucker_status = 2131755125;
        public static int chucker_tls_cipher_suite = 2131755126;
        public static int chucker_tls_version = 2131755127;
        public static int chucker_total_size = 2131755128;
        public static int chucker_url = 2131755129;
        public static int chucker_version = 2131755130;
        public static int chucker_yes = 2131755131;
    }

    public static final class style {
        private style() {}

        public static int Chucker_BaseTheme = 2131820837;
        public static int Chucker_TextAppearance_Body = 2131820838;
        public static int Chucker_TextAppearance_Label = 2131820839;
        public static int Chucker_TextAppearance_ListItem = 2131820840;
        public static int Chucker_TextAppearance_Title = 2131820841;
        public static int Chucker_TextAppearance_Value = 2131820842;
        public static int Chucker_Theme = 2131820843;
    }

    public static final class xml {
        private xml() {}

        public static int chucker_provider_paths = 2131951617;
    }
}
