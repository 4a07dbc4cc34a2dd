package com.tordeTor;

public final class R {
    private R() {}
    public static final class array {
        private array() {}

        public static int sucursales = 2130903041;
    }
    public static final class color {
        private color() {}

        public static int black = 2131099681;
        public static int purple_200 = 2131099847;
        public static int purple_500 = 2131099848;
        public static int purple_700 = 2131099849;
        public static int teal_200 = 2131099863;
        public static int teal_700 = 2131099864;
        public static int white = 2131099869;
    }
    public static final class drawable {
        private drawable() {}

        public static int agrotrndencia = 2131230806;
        public static int aztcinema = 2131230809;
        public static int aztecaamerica = 2131230810;
        public static int aztecadeportes = 2131230811;
        public static int aztecagt = 2131230812;
        public static int babytv = 2131230813;
        public static int balon = 2131230814;
        public static int bandamax = 2131230815;
        public static int beingsport = 2131230816;
        public static int canal11 = 2131230825;
        public static int canal13 = 2131230826;
        public static int canal17 = 2131230827;
        public static int canal17_bckp = 2131230828;
        public static int canal27 = 2131230829;
        public static int canal3 = 2131230830;
        public static int canal7 = 2131230831;
        public static int canalmicable = 2131230832;
        public static int cat_agro = 2131230833;
        public static int cat_agro_bckup = 2131230834;
        public static int cat_canales_locales = 2131230835;
        public static int cat_canales_locales_bckup = 2131230836;
        public static int cat_canales_nacionales = 2131230837;
        public static int cat_deportes = 2131230838;
        public static int cat_deportes_bckup = 2131230839;
        public static int cat_infantiles = 2131230840;
        public static int cat_infantiles_bckup = 2131230841;
        public static int cat_musical_bckup = 2131230842;
        public static int cat_musicales = 2131230843;
        public static int cat_nacionales = 2131230844;
        public static int cat_nacionales_bckup = 2131230845;
        public static int cat_novelas = 2131230846;
        public static int cat_novelas_bckup = 2131230847;
        public static int cat_peliculas = 2131230848;
        public static int cat_peliculas_bckup = 2131230849;
        public static int cat_religiosas = 2131230850;
        public static int cat_religioso_bckup = 2131230851;
        public static int cat_series = 2131230852;
        public static int cat_series_bckup = 2131230853;
        public static int cat_todos = 2131230854;
        public static int categorias = 2131230855;
        public static int cinecanal = 2131230856;
        public static int cinema = 2131230857;
        public static int cn = 2131230858;
        public static int corazon = 2131230859;
        public static int discoverykids = 2131230865;
        public static int disney = 2131230866;
        public static int dk = 2131230867;
        public static int enlace = 2131230868;
        public static int espn = 2131230869;
        public static int espn2 = 2131230870;
        public static int espn3 = 2131230871;
        public static int espn4 = 2131230872;
        public static int espn5 = 2131230873;
        public static int espn6 = 2131230874;
        public static int espnextra = 2131230875;
        public static int espngringo = 2131230876;
        public static int ewtn = 2131230877;
        public static int filmandarts = 2131230957;
        public static int foxsport = 2131230958;
        public static int foxsports2 = 2131230959;
        public static int fx = 2131230960;
        public static int fxm = 2131230961;
        public static int guatevision = 2131230962;
        public static int ic_baseline_exit_to_app_24 = 2131230963;
        public static int ic_hide_pwd = 2131230965;
        public static int ic_launcher_background = 2131230967;
        public static int ic_launcher_foreground = 2131230968;
        public static int ic_show_pwd = 2131230973;
        public static int icons_google_play = 2131230974;
        public static int img_fullscreen = 2131230975;
        public static int joker = 2131230976;
        public static int livetvmain = 2131230977;
        public static int main = 2131230978;
        public static int main_deportes = 2131230979;
        public static int mariavision = 2131230980;
        public static int menu = 2131230991;
        public static int micable = 2131230992;
        public static int micable_bck = 2131230993;
        public static int micable_bckp = 2131230994;
        public static int micableplus = 2131230995;
        public static int micableplusnvo = 2131230996;
        public static int micableplusnvo2 = 2131230997;
        public static int mtv = 2131231008;
        public static int natgeokids = 2131231009;
        public static int nickjr = 2131231011;
        public static int publinet = 2131231024;
        public static int radius = 2131231025;
        public static int religiosos = 2131231026;
        public static int spiderman = 2131231027;
        public static int star = 2131231028;
        public static int starchannel = 2131231029;
        public static int starlife2 = 2131231030;
        public static int telehit = 2131231031;
        public static int telemundo = 2131231032;
        public static int telenovelas = 2131231033;
        public static int tln = 2131231035;
        public static int tnt = 2131231036;
        public static int tntseries = 2131231037;
        public static int tudn = 2131231040;
        public static int tvagro = 2131231041;
        public static int tvenvivo = 2131231042;
        public static int tvnovelas = 2131231043;
        public static int univision = 2131231044;
        public static int vod = 2131231045;
        public static int xew = 2131231046;
        public static int xew2 = 2131231047;
        public static int xx = 2131231048;
    }
    public static final class id {
        private id() {}

        public static int banerr = 2131361880;
        public static int banner = 2131361881;
        public static int btn_agro = 2131361893;
        public static int btn_canal17 = 2131361894;
        public static int btn_deportes = 2131361895;
        public static int btn_infantiles = 2131361896;
        public static int btn_menu = 2131361897;
        public static int btn_micable = 2131361898;
        public static int btn_musical = 2131361899;
        public static int btn_nacionales = 2131361900;
        public static int btn_novelas = 2131361901;
        public static int btn_peliculas = 2131361902;
        public static int btn_publinet = 2131361903;
        public static int btn_relisgiosos = 2131361904;
        public static int btn_series = 2131361905;
        public static int btn_todos = 2131361906;
        public static int button0 = 2131361907;
        public static int button1 = 2131361908;
        public static int button10 = 2131361909;
        public static int button11 = 2131361910;
        public static int button12 = 2131361911;
        public static int button13 = 2131361912;
        public static int button14 = 2131361913;
        public static int button15 = 2131361914;
        public static int button16 = 2131361915;
        public static int button17 = 2131361916;
        public static int button18 = 2131361917;
        public static int button19 = 2131361918;
        public static int button2 = 2131361919;
        public static int button20 = 2131361920;
        public static int button21 = 2131361921;
        public static int button22 = 2131361922;
        public static int button23 = 2131361923;
        public static int button24 = 2131361924;
        public static int button25 = 2131361925;
        public static int button26 = 2131361926;
        public static int button27 = 2131361927;
        public static int button28 = 2131361928;
        public static int button29 = 2131361929;
        public static int button3 = 2131361930;
        public static int button30 = 2131361931;
        public static int button31 = 2131361932;
        public static int button32 = 2131361933;
        public static int button33 = 2131361934;
        public static int button34 = 2131361935;
        public static int button35 = 2131361936;
        public static int button36 = 2131361937;
        public static int button37 = 2131361938;
        public static int button38 = 2131361939;
        public static int button39 = 2131361940;
        public static int button4 = 2131361941;
        public static int button40 = 2131361942;
        public static int button41 = 2131361943;
        public static int button5 = 2131361944;
        public static int button6 = 2131361945;
        public static int button7 = 2131361946;
        public static int button8 = 2131361947;
        public static int button9 = 2131361948;
        public static int buttonLogin = 2131361949;
        public static int c_btn = 2131361951;
        public static int crear = 2131361987;
        public static int editTextPassword = 2131362025;
        public static int editTextUsername = 2131362026;
        public static int imageSlide = 2131362122;
        public static int linearLayout = 2131362141;
        public static int linearLayout1 = 2131362142;
        public static int menu = 2131362169;
        public static int menuLogout = 2131362170;
        public static int player_view = 2131362240;
        public static int progress_bar = 2131362244;
        public static int reset = 2131362251;
        public static int spinner1 = 2131362300;
        public static int tv1 = 2131362375;
        public static int viewPagerImageSlider = 2131362383;
    }
    public static final class layout {
        private layout() {}

        public static int activity_aviso = 2131558428;
        public static int activity_aviso_usuario = 2131558429;
        public static int activity_livetv_agro = 2131558430;
        public static int activity_livetvmain = 2131558431;
        public static int activity_login = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_player = 2131558434;
        public static int activity_todos = 2131558435;
        public static int activity_vodmain = 2131558436;
        public static int custom_spinner = 2131558438;
        public static int custom_spinner_dropdown = 2131558439;
        public static int slider_item_container = 2131558527;
    }
    public static final class menu {
        private menu() {}

        public static int menu = 2131623936;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
        public static int micabe_banner = 2131689474;
        public static int micabe_banner_bck = 2131689475;
        public static int micablelogo = 2131689476;
    }
    public static final class string {
        private string() {}

        public static int app_name = 2131820571;
        public static int aviso = 2131820573;
        public static int avisoUsuario = 2131820574;
    }
    public static final class style {
        private style() {}

        public static int Theme_MiCablePlus = 2131886583;
    }
}
