package info.norvolor.stlawrence;

/**
 * public final class {@link R} contains static integer constants for the resources such
 * as Drawables, Layouts Resource IDs etc.
 *
 * <p>This integer constants are used in the source code to reference the resources
 * they represent.</p>
 *
 */
public final class R {

    /**
     * private constructor - not instantiable
     */
    private R() {
    }

    public static final class anim {
        public static final int down_from_top = 2130771996;
        public static final int up_from_bottom = 2130772011;

        /**
         * private constructor - not instantiable
         */
        private anim() {
        }
    }

    public static final class array {
        public static final int array_dot_active = 2130903040;
        public static final int array_dot_inactive = 2130903041;
        public static final int grid_menu = 2130903042;

        /**
         * private constructor - not instantiable
         */
        private array() {
        }
    }

    public static final class color {

        /**
         * private constructor - not instantiable
         */
        private color() {
        }
        public static final int absent = 2131099673;
        public static final int accent = 2131099674;
        public static final int accent_dark = 2131099675;
        public static final int aluminum = 2131099678;
        public static final int background = 2131099681;
        public static final int base = 2131099686;
        public static final int bg_screen1 = 2131099687;
        public static final int bg_screen2 = 2131099688;
        public static final int bg_screen3 = 2131099689;
        public static final int bg_screen4 = 2131099690;
        public static final int black = 2131099691;
        public static final int black_semi_transparent = 2131099692;
        public static final int blue_semi_transparent = 2131099693;
        public static final int blue_semi_transparent_pressed = 2131099694;
        public static final int colorAccent = 2131099726;
        public static final int colorPrimary = 2131099727;
        public static final int colorPrimaryDark = 2131099728;
        public static final int colorTextPrimary = 2131099729;
        public static final int colorTextSecondary = 2131099730;
        public static final int colorfb = 2131099731;
        public static final int colorfb_pressed = 2131099732;
        public static final int colorfour = 2131099733;
        public static final int colorfour_pressed = 2131099734;
        public static final int colorone = 2131099735;
        public static final int colorone_pressed = 2131099736;
        public static final int colorthree = 2131099737;
        public static final int colorthree_pressed = 2131099738;
        public static final int colortwo = 2131099739;
        public static final int colortwo_pressed = 2131099740;
        public static final int dot_dark_screen1 = 2131099794;
        public static final int dot_dark_screen2 = 2131099795;
        public static final int dot_dark_screen3 = 2131099796;
        public static final int dot_dark_screen4 = 2131099797;
        public static final int dot_light_screen1 = 2131099798;
        public static final int dot_light_screen2 = 2131099799;
        public static final int dot_light_screen3 = 2131099800;
        public static final int dot_light_screen4 = 2131099801;
        public static final int gray = 2131099806;
        public static final int green = 2131099807;
        public static final int half_black = 2131099808;
        public static final int iron = 2131099811;
        public static final int jet = 2131099812;
        public static final int jumbo = 2131099813;
        public static final int light_grey = 2131099814;
        public static final int monsoon = 2131100383;
        public static final int navigationBarColor = 2131100439;
        public static final int oil = 2131100443;
        public static final int pink = 2131100444;
        public static final int pink_pressed = 2131100445;
        public static final int primary = 2131100446;
        public static final int primaryColor = 2131100447;
        public static final int primaryColorDark = 2131100448;
        public static final int primary_dark = 2131100449;
        public static final int primary_darker = 2131100452;
        public static final int secondary_text = 2131100461;
        public static final int textColorPrimary = 2131100472;
        public static final int white = 2131100475;
        public static final int white_overlay = 2131100476;
        public static final int white_pressed = 2131100477;
        public static final int windowBackground = 2131100478;
        public static final int yellow = 2131100479;
    }

    public static final class dimen {

        /**
         * private constructor - not instantiable
         */
        private dimen() {
        }
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int avatar_size = 2131165268;
        public static final int card_margin = 2131165271;
        public static final int desc_padding = 2131165284;
        public static final int detail_backdrop_height = 2131165333;
        public static final int dots_height = 2131165336;
        public static final int dots_margin_bottom = 2131165337;
        public static final int fab_margin = 2131165341;
        public static final int img_width_height = 2131165359;
        public static final int list_item_avatar_size = 2131165363;
        public static final int nav_title_margin = 2131165959;
        public static final int slide_desc = 2131165975;
        public static final int slide_title = 2131165976;
    }

    public static final class drawable {

        /**
         * private constructor - not instantiable
         */
        private drawable() {
        }

        public static final int assignment = 2131230839;
        public static final int attention = 2131230840;
        public static final int back = 2131230843;
        public static final int background = 2131230844;
        public static final int background_dark_red = 2131230845;
        public static final int background_grey = 2131230846;
        public static final int bg_drawer = 2131230847;
        public static final int blackboard = 2131230848;
        public static final int blackboardcard = 2131230849;
        public static final int btnperm = 2131230858;
        public static final int bullet = 2131230859;
        public static final int call = 2131230862;
        public static final int card = 2131230863;
        public static final int card_grad = 2131230864;
        public static final int circle = 2131230867;
        public static final int circle_back = 2131230868;
        public static final int con_email = 2131230888;
        public static final int con_map = 2131230889;
        public static final int con_phone = 2131230890;
        public static final int custom_button_enabled = 2131230891;
        public static final int custom_button_focused = 2131230892;
        public static final int custom_button_pressed = 2131230893;
        public static final int cw = 2131230894;
        public static final int diary = 2131230904;
        public static final int down = 2131230907;
        public static final int download = 2131230908;
        public static final int downred = 2131230909;
        public static final int et_bg = 2131230910;
        public static final int exit = 2131230911;
        public static final int fab_label_background = 2131230914;
        public static final int facebook = 2131230915;
        public static final int fail = 2131230916;
        public static final int fb_icon = 2131230917;
        public static final int fees = 2131230918;
        public static final int float_call = 2131230919;
        public static final int float_exit = 2131230920;
        public static final int float_rate = 2131230921;
        public static final int float_settings = 2131230922;
        public static final int float_std = 2131230923;
        public static final int float_student = 2131230924;
        public static final int float_support = 2131230925;
        public static final int go_btn_bg = 2131230926;
        public static final int google = 2131230927;
        public static final int gradient_spinner = 2131230930;
        public static final int grid_appointment = 2131230931;
        public static final int grid_books = 2131230932;
        public static final int grid_bus = 2131230933;
        public static final int grid_calendar = 2131230934;
        public static final int grid_daily = 2131230935;
        public static final int grid_emergency = 2131230936;
        public static final int grid_exam = 2131230937;
        public static final int grid_fees = 2131230938;
        public static final int grid_gallery = 2131230939;
        public static final int grid_idcard = 2131230940;
        public static final int grid_items_border = 2131230941;
        public static final int grid_lecture = 2131230942;
        public static final int grid_meal = 2131230943;
        public static final int grid_notice = 2131230944;
        public static final int grid_overview = 2131230945;
        public static final int grid_pay_fees = 2131230946;
        public static final int grid_permission = 2131230947;
        public static final int grid_rate = 2131230948;
        public static final int grid_remarks = 2131230949;
        public static final int grid_result = 2131230950;
        public static final int grid_suggestion = 2131230951;
        public static final int grid_support = 2131230952;
        public static final int grid_syllabus = 2131230953;
        public static final int gridback = 2131230954;
        public static final int group_bottom = 2131230955;
        public static final int group_row = 2131230956;
        public static final int group_top = 2131230957;
        public static final int holiday = 2131230958;
        public static final int homework = 2131230959;
        public static final int ic_action_filtered = 2131230960;
        public static final int ic_action_search = 2131230961;
        public static final int ic_action_sort = 2131230962;
        public static final int ic_action_unfiltered = 2131230963;
        public static final int ic_appointment = 2131230964;
        public static final int ic_arrow_drop = 2131230966;
        public static final int ic_attendance = 2131230967;
        public static final int ic_back = 2131230968;
        public static final int ic_books = 2131230969;
        public static final int ic_bus = 2131230970;
        public static final int ic_daily = 2131230973;
        public static final int ic_discount = 2131230974;
        public static final int ic_emergency = 2131230975;
        public static final int ic_exam = 2131230976;
        public static final int ic_fees = 2131230977;
        public static final int ic_food = 2131230978;
        public static final int ic_gallery = 2131230979;
        public static final int ic_home = 2131230980;
        public static final int ic_keyboard_arrow_right = 2131230981;
        public static final int ic_lecture = 2131230983;
        public static final int ic_location = 2131230984;
        public static final int ic_meal = 2131230988;
        public static final int ic_movie = 2131230989;
        public static final int ic_nav_home = 2131230994;
        public static final int ic_nav_inbox = 2131230995;
        public static final int ic_nav_logout = 2131230996;
        public static final int ic_nav_profile = 2131230997;
        public static final int ic_nav_settings = 2131230998;
        public static final int ic_notice = 2131230999;
        public static final int ic_notification = 2131231000;
        public static final int ic_overview = 2131231001;
        public static final int ic_pay_fees = 2131231002;
        public static final int ic_permission = 2131231003;
        public static final int ic_rate = 2131231004;
        public static final int ic_rating = 2131231005;
        public static final int ic_remarks = 2131231006;
        public static final int ic_results = 2131231007;
        public static final int ic_suggestion = 2131231009;
        public static final int ic_support = 2131231010;
        public static final int ic_switch = 2131231011;
        public static final int ic_syllabus = 2131231012;
        public static final int ic_travel = 2131231013;
        public static final int ic_white_phone = 2131231014;
        public static final int icon_assignment = 2131231015;
        public static final int icon_back = 2131231016;
        public static final int icon_classwork = 2131231017;
        public static final int icon_homework = 2131231018;
        public static final int intro_aim = 2131231019;
        public static final int intro_mission = 2131231020;
        public static final int intro_overview = 2131231021;
        public static final int likeus_fb = 2131231023;
        public static final int list_grad = 2131231024;
        public static final int load = 2131231025;
        public static final int loading = 2131231026;
        public static final int logo = 2131231027;
        public static final int logoblack = 2131231028;
        public static final int map = 2131231040;
        public static final int norvolor = 2131231041;
        public static final int masysback = 2131231042;
        public static final int noticeboard = 2131231091;
        public static final int overview = 2131231104;
        public static final int overview_menu_three = 2131231105;
        public static final int overview_menu_two = 2131231106;
        public static final int popup_bg_trans = 2131231107;
        public static final int popup_bg_white = 2131231108;
        public static final int rem = 2131231112;
        public static final int remarks = 2131231113;
        public static final int report = 2131231114;
        public static final int rounded_corner = 2131231116;
        public static final int rounded_corner_two = 2131231117;
        public static final int rounded_textview = 2131231118;
        public static final int save = 2131231119;
        public static final int shape = 2131231120;
        public static final int shapeimage = 2131231121;
        public static final int shapeimage_copy = 2131231122;
        public static final int sky = 2131231123;
        public static final int splash = 2131231124;
        public static final int states_custom_button = 2131231125;
        public static final int student = 2131231126;
        public static final int student_round = 2131231127;
        public static final int success = 2131231128;
        public static final int update = 2131231132;
        public static final int vision = 2131231133;
        public static final int youtube = 2131231134;
    }

    public static final class id {

        /**
         * private constructor - not instantiable
         */
        private id() {
        }

        public static final int Appointment = 2131296257;

        public static final int Idcard = 2131296262;
        public static final int Number = 2131296265;
        public static final int PdfView = 2131296266;

        public static final int Rate = 2131296267;

        public static final int Subject = 2131296273;
        public static final int Suggestion = 2131296274;
        public static final int Support = 2131296275;

        public static final int Time = 2131296278;
        public static final int action_a = 2131296317;
        public static final int action_b = 2131296318;

        public static final int action_enable = 2131296329;
        public static final int action_search = 2131296336;
        public static final int action_sort = 2131296337;
        public static final int android_custom_gridview_layout = 2131296349;
        public static final int android_gridview_example = 2131296350;
        public static final int android_gridview_image = 2131296351;
        public static final int android_gridview_text = 2131296352;
        public static final int appBarLayout = 2131296357;
        public static final int appbar = 2131296358;
        public static final int assign_recycler_view = 2131296361;
        public static final int attendance = 2131296363;
        public static final int autotext = 2131296368;
        public static final int back = 2131296369;
        public static final int backdrop = 2131296370;
        public static final int bb = 2131296373;


        public static final int btn_call = 2131296388;
        public static final int btn_enter = 2131296389;
        public static final int btn_login = 2131296390;
        public static final int btn_next = 2131296391;
        public static final int btn_signup = 2131296392;
        public static final int btn_skip = 2131296393;
        public static final int btn_submit = 2131296394;
        public static final int btn_verify = 2131296395;
        public static final int btnsend = 2131296396;
        public static final int bus_recycler_view = 2131296397;
        public static final int button_gone = 2131296399;
        public static final int button_remove = 2131296400;
        public static final int buybooks = 2131296401;
        public static final int cable = 2131296402;
        public static final int calendar1 = 2131296404;
        public static final int call = 2131296411;
        public static final int card_view = 2131296415;
        public static final int card_view1 = 2131296416;
        public static final int card_view3 = 2131296417;

        public static final int checkBox = 2131296427;
        public static final int collapsing_toolbar = 2131296438;
        public static final int container = 2131296442;
        public static final int coordinator = 2131296447;


        public static final int coordinatorLayout = 2131296448;

        public static final int custom_cell = 2131296455;
        public static final int cw_recycler_view = 2131296457;
        public static final int daily = 2131296458;

        public static final int detail_image = 2131296472;
        public static final int detail_tabs = 2131296473;

        public static final int detail_toolbar = 2131296474;

        public static final int diary = 2131296476;
        public static final int drawerLayout = 2131296493;
        public static final int editText = 2131296500;
        public static final int exam = 2131296509;
        public static final int examId = 2131296510;
        public static final int exam_recycler_view = 2131296511;

        public static final int examtime_recycler_view = 2131296512;

        public static final int fab = 2131296516;
        public static final int fabcall = 2131296519;

        public static final int fb = 2131296521;


        public static final int fees_recycler_view = 2131296522;
        public static final int frame = 2131296537;
        public static final int frame_layout = 2131296538;
        public static final int gallery_recycler_view = 2131296541;
        public static final int go_btn = 2131296544;

        public static final int gridView1 = 2131296548;
        public static final int grid_view_image_text = 2131296549;

        public static final int hw_recycler_view = 2131296559;

        public static final int icon = 2131296561;
        public static final int imageView = 2131296568;
        public static final int imageView1 = 2131296569;
        public static final int imageView3 = 2131296570;
        public static final int imageView5 = 2131296571;
        public static final int imgDownload = 2131296572;
        public static final int imgLiveo = 2131296573;
        public static final int img_thumbnail = 2131296574;
        public static final int imgarr = 2131296575;
        public static final int imgfb = 2131296576;
        public static final int imginfo = 2131296577;
        public static final int imgsplash = 2131296578;
        public static final int input_mobile = 2131296583;
        public static final int input_name = 2131296584;
        public static final int input_otp = 2131296585;
        public static final int input_rollno = 2131296586;
        public static final int inside = 2131296587;

        public static final int item_img = 2131296592;

        public static final int kalwa_call = 2131296596;
        public static final int kalwa_call2 = 2131296597;
        public static final int kalwa_call3 = 2131296598;
        public static final int kalwa_call4 = 2131296599;
        public static final int kalwa_call5 = 2131296600;

        public static final int kalwa_map = 2131296601;
        public static final int kalwa_map2 = 2131296602;
        public static final int kalwa_map3 = 2131296603;
        public static final int kalwa_map4 = 2131296604;

        public static final int layout = 2131296606;


        public static final int layoutDots = 2131296607;
        public static final int layout_root = 2131296608;
        public static final int lect = 2131296609;
        public static final int lect_recycler_view = 2131296610;

        public static final int linLay = 2131296615;
        public static final int linLayPrivacyPolicy = 2131296616;

        public static final int lin_lay = 2131296617;


        public static final int linea = 2131296620;
        public static final int linea1 = 2131296621;
        public static final int linea2 = 2131296622;
        public static final int linear = 2131296623;
        public static final int linearLayout = 2131296624;
        public static final int linearback = 2131296625;
        public static final int link_tryagain = 2131296626;

        public static final int logout = 2131296629;
        public static final int mainContent = 2131296631;
        public static final int main_content = 2131296632;
        public static final int marks_obtained = 2131296633;

        public static final int meal_recycler_view = 2131296659;
        public static final int menu_all = 2131296661;
        public static final int menu_bottom = 2131296662;
        public static final int menu_bottomnew = 2131296663;
        public static final int menu_daily = 2131296664;
        public static final int menu_middle = 2131296665;
        public static final int menu_top = 2131296666;
        public static final int menu_top2 = 2131296667;
        public static final int menu_top3 = 2131296668;
        public static final int menu_top4 = 2131296669;
        public static final int multiple_actions = 2131296704;
        public static final int multiple_actions_down = 2131296705;
        public static final int multiple_actions_left = 2131296706;

        public static final int mywebview = 2131296708;
        public static final int navigationView = 2131296709;
        public static final int noDataFound = 2131296720;


        public static final int normal_plus = 2131296725;
        public static final int notice = 2131296727;

        public static final int notice_recycler_view = 2131296728;
        public static final int orgname = 2131296735;
        public static final int overview = 2131296739;
        public static final int payfees = 2131296749;
        public static final int permission = 2131296752;

        public static final int rate = 2131296761;

        public static final int ratingBar = 2131296762;

        public static final int recycler_view_result = 2131296765;
        public static final int recyclerview = 2131296766;

        public static final int refresh_layout_bus = 2131296767;
        public static final int refresh_layout_exam = 2131296768;
        public static final int refresh_layout_examtimetable = 2131296769;
        public static final int refresh_layout_lect = 2131296770;
        public static final int refresh_layout_meal = 2131296771;

        public static final int refresh_layout_notice = 2131296772;
        public static final int refresh_layout_remarks = 2131296773;
        public static final int refresh_layout_results = 2131296774;
        public static final int refresh_layout_syllabus = 2131296775;

        public static final int remarks = 2131296776;
        public static final int remarks_recycler_view = 2131296777;
        public static final int reportCard = 2131296778;
        public static final int results = 2131296779;
        public static final int right_labels = 2131296784;
        public static final int spinnerusers = 2131296843;
        public static final int spusername = 2131296849;
        public static final int standard = 2131296854;
        public static final int stdname = 2131296862;
        public static final int switch_user = 2131296868;
        public static final int syll_recycler_view = 2131296869;
        public static final int syllabus = 2131296870;
        public static final int tabBg = 2131296871;
        public static final int tabLayout = 2131296872;

        public static final int text = 2131296888;

        public static final int textView = 2131296895;
        public static final int textView1 = 2131296896;
        public static final int textView2 = 2131296897;
        public static final int textView3 = 2131296898;
        public static final int textView4 = 2131296899;
        public static final int textView5 = 2131296900;
        public static final int textView6 = 2131296901;
        public static final int toolbar = 2131296916;
        public static final int toolbar1 = 2131296917;

        public static final int total_marks = 2131296920;
        public static final int tv1 = 2131296930;
        public static final int tv2 = 2131296931;
        public static final int tv_movie = 2131296932;
        public static final int tvbalance = 2131296933;

        public static final int tvclass = 2131296934;
        public static final int tvcount = 2131296935;
        public static final int tvdate = 2131296936;
        public static final int tvday = 2131296937;
        public static final int tvdesc = 2131296938;
        public static final int tvdescription = 2131296939;
        public static final int tvdiv = 2131296940;
        public static final int tvduration = 2131296941;
        public static final int tvexam = 2131296942;
        public static final int tvexpiry = 2131296943;
        public static final int tvexpiryhide = 2131296944;
        public static final int tvgrrno = 2131296945;
        public static final int tvhead = 2131296946;
        public static final int tvheading = 2131296947;
        public static final int tvid = 2131296948;
        public static final int tvmen = 2131296949;
        public static final int tvmenu1 = 2131296950;
        public static final int tvmenu1desc = 2131296951;
        public static final int tvmenu2 = 2131296952;
        public static final int tvmenu2desc = 2131296953;
        public static final int tvmenu3 = 2131296954;
        public static final int tvmenu3desc = 2131296955;
        public static final int tvmenudesc = 2131296956;
        public static final int tvmobile = 2131296957;
        public static final int tvname = 2131296958;

        public static final int tvnote = 2131296959;

        public static final int tvpaid = 2131296960;
        public static final int tvpath = 2131296961;
        public static final int tvpayment = 2131296962;
        public static final int tvposted = 2131296963;


        public static final int tvsrno = 2131296964;

        public static final int tvstdclass = 2131296965;

        public static final int tvstddiv = 2131296966;
        public static final int tvstdgrno = 2131296967;

        public static final int tvstdname = 2131296968;

        public static final int tvsubject = 2131296969;
        public static final int tvsubmission = 2131296970;
        public static final int tvtime = 2131296971;
        public static final int tvtitle = 2131296972;

        public static final int tvtod = 2131296973;
        public static final int tvtodhead = 2131296974;
        public static final int tvtotal = 2131296975;
        public static final int tvuploaded = 2131296976;
        public static final int tvuser = 2131296977;
        public static final int txtApprove = 2131296978;
        public static final int txtName = 2131296979;
        public static final int txtReject = 2131296980;
        public static final int txtTitle = 2131296981;
        public static final int txtUrlName = 2131296982;
        public static final int user_photo = 2131296988;
        public static final int username = 2131296989;
        public static final int users_recycler_view = 2131296990;
        public static final int view = 2131296992;
        public static final int viewPager = 2131296993;
        public static final int view_pager = 2131296995;
        public static final int viewpager = 2131297001;
        public static final int webView = 2131297004;
        public static final int webview = 2131297005;
        public static final int snackbar_text = 2131297006;
    }

    public static final class layout {

        /**
         * private constructor - not instantiable
         */
        private layout() {
        }
        public static final int act_float = 2131492892;
        public static final int activity_daily = 2131492893;
        public static final int activity_intro = 2131492894;
        public static final int activity_login = 2131492895;
        public static final int activity_main = 2131492896;
        public static final int activity_norvolor = 2131492897;
        public static final int activity_report_card = 2131492898;
        public static final int activity_splash = 2131492899;
        public static final int activity_top_slider_webview = 2131492900;
        public static final int activity_user = 2131492901;
        public static final int activity_userselection = 2131492902;
        public static final int activity_verification = 2131492903;
        public static final int activity_welcome = 2131492904;
        public static final int appointment = 2131492905;


        public static final int assignmentcard = 2131492906;
        public static final int busroute = 2131492909;


        public static final int classworkcard = 2131492911;
        public static final int custom_cell = 2131492912;

        public static final int emergencycard = 2131492930;
        public static final int examcard = 2131492931;
        public static final int examcard_copy = 2131492932;
        public static final int fees_popup = 2131492933;
        public static final int feespayment_layout = 2131492934;
        public static final int fragment_assignment = 2131492935;
        public static final int fragment_attendance = 2131492936;
        public static final int fragment_books = 2131492937;
        public static final int fragment_busroute = 2131492938;
        public static final int fragment_classwork = 2131492939;
        public static final int fragment_development = 2131492940;
        public static final int fragment_exam_syllabus = 2131492941;
        public static final int fragment_examtimetable = 2131492942;
        public static final int fragment_examtimetable_card = 2131492943;
        public static final int fragment_fees = 2131492944;
        public static final int fragment_gallery = 2131492945;
        public static final int fragment_gallery_image = 2131492946;
        public static final int fragment_gridhome = 2131492947;
        public static final int fragment_homework = 2131492948;
        public static final int fragment_lect_card = 2131492949;
        public static final int fragment_lect_layout = 2131492950;
        public static final int fragment_lecture = 2131492951;
        public static final int fragment_login = 2131492952;
        public static final int fragment_main = 2131492953;
        public static final int fragment_mealcalendar = 2131492954;
        public static final int fragment_notice = 2131492955;
        public static final int fragment_overview = 2131492956;
        public static final int fragment_remarks = 2131492957;
        public static final int fragment_results = 2131492958;
        public static final int fragment_results_demo = 2131492959;
        public static final int fragment_student_diary = 2131492960;
        public static final int fragment_suggestion_three = 2131492961;
        public static final int fragment_suggestions = 2131492962;
        public static final int fragment_suggestions_copy = 2131492963;
        public static final int fragment_support = 2131492964;
        public static final int fragment_syllabus = 2131492965;
        public static final int fragment_syllabus_card = 2131492966;
        public static final int fragment_viewemergency = 2131492967;
        public static final int fragment_viewpager = 2131492968;
        public static final int gallery_detail = 2131492969;
        public static final int gallery_fragment_detail = 2131492970;
        public static final int gridcard = 2131492971;
        public static final int homeworkcard = 2131492972;
        public static final int inout_dialog = 2131492973;
        public static final int intro = 2131492974;
        public static final int intro2 = 2131492975;
        public static final int intro3 = 2131492976;
        public static final int mealcalendar_card = 2131492996;
        public static final int navdrawer_separator = 2131493029;
        public static final int navigation_drawer_header = 2131493030;
        public static final int navigation_drawer_header_copy = 2131493031;


        public static final int noticecard = 2131493033;
        public static final int parentpermissioncard = 2131493049;
        public static final int parentpermissioncardold = 2131493050;
        public static final int remarkscard = 2131493051;

        public static final int report_card = 2131493052;
        public static final int results_card = 2131493053;
        public static final int results_card_old = 2131493054;

        public static final int toolbar = 2131493060;
        public static final int users_card = 2131493061;
        public static final int users_card_copy = 2131493062;
        public static final int users_card_new = 2131493063;
        public static final int userscard_copy = 2131493064;
        public static final int welcome_slide1 = 2131493066;
        public static final int welcome_slide2 = 2131493067;
        public static final int welcome_slide3 = 2131493068;
        public static final int welcome_slide4 = 2131493069;
        public static final int fragment_idcard = 2131493070;
    }

    public static final class menu {

        /**
         * private constructor - not instantiable
         */
        private menu() {
        }

        public static final int menu_home = 2131623936;

        public static final int navigation_drawer_items = 2131623937;

        public static final int navigation_drawer_items_copy = 2131623938;
    }

    public static final class mipmap {

        /**
         * private constructor - not instantiable
         */
        private mipmap() {
        }

        public static final int attendance = 2131689472;

        public static final int daily = 2131689473;

        public static final int ic_action_filtered = 2131689474;

        public static final int ic_action_search = 2131689475;

        public static final int ic_action_sort = 2131689476;

        public static final int ic_action_unfiltered = 2131689477;

        public static final int ic_launcher = 2131689478;

        public static final int ic_location = 2131689479;

        public static final int lecture = 2131689480;
        public static final int notice = 2131689481;
        public static final int overview = 2131689482;

        public static final int remarks = 2131689483;

        public static final int results = 2131689484;

        public static final int syllabus = 2131689485;
    }

    public static final class raw {

        /**
         * private constructor - not instantiable
         */
        private raw() {
        }

        public static final int ring = 2131820545;

    }

    public static final class string {

        public static final int Diary = 2131886080;
        public static final int Friday = 2131886081;
        public static final int Monday = 2131886082;
        public static final int PROJECT_NUMBER = 2131886083;
        public static final int ReportCard = 2131886084;
        public static final int Saturday = 2131886085;
        public static final int Sunday = 2131886086;
        public static final int Thursday = 2131886087;
        public static final int Tuesday = 2131886088;
        public static final int Wednesday = 2131886089;

        /**
         * private constructor - not instantiable
         */
        private string() {
        }

        public static final int action_home = 2131886117;

        public static final int action_inbox = 2131886118;

        public static final int action_logout = 2131886119;

        public static final int action_profile = 2131886120;

        public static final int action_search = 2131886121;
        public static final int action_settings = 2131886122;

        public static final int action_sort = 2131886123;
        public static final int address = 2131886124;

        public static final int app_name = 2131886126;
        public static final int appointment = 2131886128;
        public static final int attendance = 2131886129;

        public static final int bus = 2131886136;
        public static final int buybooks = 2131886137;

        public static final int classtest = 2131886141;

        public static final int customize = 2131886162;
        public static final int daily = 2131886163;
        public static final int dummy_text_hw = 2131886164;


        public static final int email = 2131886165;
        public static final int emergency = 2131886166;


        public static final int exam = 2131886169;

        public static final int fees = 2131886177;
        public static final int folder = 2131886178;
        public static final int gallery = 2131886179;
        public static final int hello_blank_fragment = 2131886181;

        public static final int idcard = 2131886184;

        public static final int lbl_close = 2131886186;
        public static final int lbl_open = 2131886187;

        public static final int lect = 2131886188;

        public static final int meal = 2131886226;
        public static final int menu1_desc = 2131886227;


        public static final int menu1_title = 2131886228;
        public static final int menu2_desc = 2131886229;

        public static final int menu2_title = 2131886230;
        public static final int menu3_desc = 2131886231;

        public static final int menu3_title = 2131886232;

        public static final int next = 2131886295;
        public static final int notice = 2131886296;

        public static final int org_name = 2131886297;
        public static final int overview = 2131886298;


        public static final int payfees = 2131886304;
        public static final int permission = 2131886305;
        public static final int phonecall = 2131886306;
        public static final int phonetext = 2131886307;
        public static final int play_again = 2131886308;
        public static final int play_again_desc = 2131886309;
        public static final int privacy_legal_policy = 2131886310;
        public static final int privacy_policy_url = 2131886311;
        public static final int profile = 2131886312;
        public static final int rate = 2131886313;
        public static final int remarks = 2131886314;
        public static final int results = 2131886315;


        public static final int show_dialog = 2131886320;

        public static final int skip = 2131886323;
        public static final int start = 2131886324;
        public static final int suggestion = 2131886326;
        public static final int support = 2131886327;
        public static final int syllabus = 2131886328;
        public static final int title_activity_welcome = 2131886329;
        public static final int tod_default = 2131886330;
        public static final int tod_head = 2131886331;
        public static final int type = 2131886332;
        public static final int uid = 2131886333;
        public static final int undo = 2131886334;
        public static final int year = 2131886335;
        public static final int overview_text = 2131886336;
        public static final int books_text = 2131886337;
        public static final int appointment_text = 2131886338;
    }

    public static final class style {

        /**
         * private constructor - not instantiable
         */
        private style() {
        }

        public static final int AppTheme = 2131951626;
        public static final int AppTheme_AppBarOverlay = 2131951627;
        public static final int AppTheme_Base = 2131951628;


        public static final int AppTheme_Dark = 2131951629;
        public static final int AppTheme_Dark_Dialog = 2131951630;


        public static final int AppTheme_PopupOverlay = 2131951631;
        public static final int DrawerArrowStyle = 2131951926;

        public static final int NavigationDrawerStyle = 2131951947;

        public static final int NavigationTheme = 2131951948;
        public static final int menu_labels_style = 2131952752;
        public static final int spinner_style = 2131952753;
        public static final int spinner_style_user = 2131952754;
    }

    public static final class xml {

        /**
         * private constructor - not instantiable
         */
        private xml() {
        }

        public static final int file_path = 2132082688;
        public static final int provider_path = 2132082690;

    }

}
