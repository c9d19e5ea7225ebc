/*
 * Holds only string constants: preference and intent keys, user-type values, web links with
 * matching screen names, and two JSON seed texts. The two JSON texts share language ids 2
 * (English, marked is_default) and 3 (Spanish). A LANGUAGE_DATA entry's own id differs from its
 * language id, so English has id 1 but language_id 2. In CATEGORY_DATA the nesting comes from the
 * categories_data arrays, not parent_id: category 10 sits inside 1 yet has parent_id 0, and
 * contents_data leaves occur at different depths. Ids repeat across languages, so content 230 is a
 * mouthguard page in English and a chipped-crown page in Spanish.
 */
package com.valrelor.toothsos.utils;

/**
 * Preference keys, intent extra keys, web links and the offline seed data that
 * SplashScreenActivity writes on the first launch.
 */
public class Constant {

    /** Preference keys. */
    public static final String SELECTED_LANGUAGE = "selectedLanguage";
    /**
     * A key is matched by its exact text, so renaming any of these strings leaves values saved
     * under the old text unreachable on devices that already hold them.
     */
    public static final String USER_TYPE = "userType";
    public static final String VERSION_CODE = "versionCode";
    /**
     * Not every saved key is listed here. PatientLoginActivity saves the user id under the literal
     * "user_id" through Utils.saveToUserDefaults, so a search for saved keys must cover literals
     * too.
     */
    public static final String ALL_DATA = "allData";

    /** The two user types stored under USER_TYPE. */
    public static final String PATIENT = "patient";
    /**
     * Both values are lower-case, and their exact spelling is what gets saved under USER_TYPE, so
     * changing either one stops it from matching values already saved. The text "patient" is also
     * a label key in LANGUAGE_DATA, with the labels Patient and Paciente; "doctor" is not a label
     * key there.
     */
    public static final String DOCTOR = "doctor";

    /** Intent extras of FindDentistActivity: the page to load and the screen name it reports. */
    public static final String LINK = "link";
    /**
     * The link and screen-name constants below pair up by name for these two extras: FIND_DENTIST
     * with FOR_FIND_DENTIST, IADT_LINK with FOR_IADT_LINK, and each LINK_X with FOR_LINK_X.
     * LINK_PUBLISHED_GUIDELINES has no pair; PDFViewerActivity loads it directly and reports
     * "Published_Guidelines" itself.
     */
    public static final String LINK_FOR = "linkFor";

    /**
     * FIND_DENTIST, LINK_EDUCATION and LINK_FELLOWSHIP are paths on IADT_LINK's host, and each of
     * these six links ends in a slash. The PDF that LINK_PUBLISHED_GUIDELINES points at is on that
     * host as well.
     */
    public static final String FIND_DENTIST = "https://www.association-site.example/find-a-dentist/";
    public static final String IADT_LINK = "https://www.association-site.example/";
    public static final String LINK_EDUCATION = "https://www.association-site.example/education/";
    public static final String LINK_FELLOWSHIP = "https://www.association-site.example/fellowship/";
    /**
     * LINK_DTG and LINK_FACEBOOK are on hosts other than IADT_LINK's, so a change to that site's
     * address does not touch them.
     */
    public static final String LINK_DTG = "https://www.trauma-guide.example/";
    public static final String LINK_FACEBOOK = "https://www.social-site.example/association/";
    /** The guidelines PDF, through an online document viewer, since WebView does not render PDF. */
    public static final String LINK_PUBLISHED_GUIDELINES = "https://docs.viewer.example/viewer?embedded=true&url="
            + "https://www.association-site.example/guidelines.pdf";

    /**
     * Screen names use underscores instead of spaces, in the same form that PDFViewerActivity
     * passes to trackFirebaseScreenView, so the reports list every screen in one style.
     */
    public static final String FOR_FIND_DENTIST = "Find_IADT_Dentist";
    /**
     * Unlike the other names, this one does not follow its link constant's name: IADT_LINK reports
     * as IADT_Website.
     */
    public static final String FOR_IADT_LINK = "IADT_Website";
    public static final String FOR_LINK_EDUCATION = "Continuing_Education";
    public static final String FOR_LINK_FELLOWSHIP = "Fellowship";
    public static final String FOR_LINK_DTG = "DTG";
    public static final String FOR_LINK_FACEBOOK = "Facebook";

    /** LanguageInfo JSON: the labels of each language and the list of languages. */
    public static final String LANGUAGE_DATA = "{\"data\":[{\"id\":\"1\",\"language_id\":\"2\",\"language_name\":\"English\",\"about\":\"About\","
            + "\"about_app\":\"About app\",\"about_dental_trauma\":\"About dental trauma\",\"about_iadt\":\"About IADT\","
            + "\"are_you_a_professional\":\"Are you a professional?\",\"continuing_education\":\"Continuing education\","
            + "\"continuing_education_pro\":\"Continuing education\",\"current_password\":\"Current password\","
            + "\"dental_trauma\":\"Dental trauma\",\"dental_trauma_instruction\":\"Dental trauma instructions\","
            + "\"dentaltrauma\":\"Dental Trauma\",\"dentist\":\"Dentist\",\"description\":\"Description\","
            + "\"description_text\":\"Description\",\"disclaimer\":\"This app gives first aid advice only. See a dentist as soon as possible after any injury to the teeth.\","
            + "\"dtg\":\"Dental Trauma Guide\",\"dtg_pro\":\"Dental Trauma Guide\",\"email\":\"Email\",\"enter_first_name\":\"Please enter your name\","
            + "\"facebook_page\":\"Facebook page\",\"facebook_page_pro\":\"Facebook page\",\"fellowship_in_dental_traumatology\":\"Fellowship in dental traumatology\","
            + "\"fellowship_in_dental_traumatology_pro\":\"Fellowship in dental traumatology\",\"find_an_iadt_dentist\":\"Find an IADT dentist\","
            + "\"first_name\":\"First name\",\"for_patients\":\"For patients\",\"for_professionals\":\"For professionals\","
            + "\"forgot_password\":\"Forgot password?\",\"i_am_a\":\"I am a\",\"iadt_sender_name\":\"IADT\","
            + "\"iadt_website\":\"IADT website\",\"image\":\"Image\",\"last_name\":\"Last name\",\"login\":\"Login\","
            + "\"minimum_password_length\":\"The password needs at least 6 characters\",\"new_password\":\"New password\","
            + "\"next\":\"Next\",\"no_internet\":\"No internet connection\",\"ok\":\"OK\",\"password\":\"Password\","
            + "\"patient\":\"Patient\",\"patients\":\"Patients\",\"please_enter_up_to_5_emails_seperated_by_commas\":\"Enter up to 5 emails separated by commas\","
            + "\"professional\":\"Professional\",\"published_guidelines\":\"Published guidelines\",\"published_guidelines_pro\":\"Published guidelines\","
            + "\"refer\":\"Refer\",\"refer_a_friend\":\"Refer a friend\",\"refer_friend\":\"Refer a friend\","
            + "\"refer_friend_content\":\"Tell your friends about first aid for injured teeth.\",\"sender_name\":\"Sender name\","
            + "\"set_new_password\":\"Set new password\",\"settings\":\"Settings\",\"sign_in\":\"Sign in\","
            + "\"sign_up\":\"Sign up\",\"str_abt_dental_trauma\":\"Injuries to the teeth are common in children and young adults. Quick and correct first aid can save a tooth.\","
            + "\"str_cancel\":\"Cancel\",\"str_iadt\":\"The International Association of Dental Traumatology promotes the best care for dental injuries.\","
            + "\"str_professional\":\"Professional\",\"title\":\"Title\",\"titleprevent\":\"Protect your teeth during sport\","
            + "\"txt_about_app\":\"About app\",\"txt_cancel\":\"Cancel\",\"txt_change_language\":\"Change language\","
            + "\"txt_select_language\":\"Select language\",\"txt_select_type\":\"Select type\",\"txt_setting\":\"Settings\","
            + "\"what_does_the_injury_look_like\":\"What does the injury look like?\",\"wrong_format_email\":\"Wrong format of email\","
            + "\"wrong_format_of_email\":\"Wrong format of email\",\"languages\":[{\"id\":\"2\",\"name\":\"English\","
            + "\"language_name\":\"English\"},{\"id\":\"3\",\"name\":\"Spanish\",\"language_name\":\"Español\"}]},"
            + "{\"id\":\"2\",\"language_id\":\"3\",\"language_name\":\"Español\",\"about\":\"Acerca de\","
            + "\"about_app\":\"Acerca de la app\",\"about_dental_trauma\":\"Acerca del trauma dental\",\"about_iadt\":\"Acerca de la IADT\","
            + "\"are_you_a_professional\":\"¿Es usted profesional?\",\"continuing_education\":\"Formación continua\","
            + "\"continuing_education_pro\":\"Formación continua\",\"current_password\":\"Contraseña actual\","
            + "\"dental_trauma\":\"Trauma dental\",\"dental_trauma_instruction\":\"Instrucciones de trauma dental\","
            + "\"dentaltrauma\":\"Trauma Dental\",\"dentist\":\"Dentista\",\"description\":\"Descripción\","
            + "\"description_text\":\"Descripción\",\"disclaimer\":\"Esta app solo da consejos de primeros auxilios. Vaya al dentista lo antes posible tras cualquier lesión dental.\","
            + "\"dtg\":\"Guía de trauma dental\",\"dtg_pro\":\"Guía de trauma dental\",\"email\":\"Correo electrónico\","
            + "\"enter_first_name\":\"Introduzca su nombre\",\"facebook_page\":\"Página de Facebook\",\"facebook_page_pro\":\"Página de Facebook\","
            + "\"fellowship_in_dental_traumatology\":\"Beca en traumatología dental\",\"fellowship_in_dental_traumatology_pro\":\"Beca en traumatología dental\","
            + "\"find_an_iadt_dentist\":\"Buscar un dentista IADT\",\"first_name\":\"Nombre\",\"for_patients\":\"Para pacientes\","
            + "\"for_professionals\":\"Para profesionales\",\"forgot_password\":\"¿Olvidó la contraseña?\","
            + "\"i_am_a\":\"Soy\",\"iadt_sender_name\":\"IADT\",\"iadt_website\":\"Sitio web de la IADT\","
            + "\"image\":\"Imagen\",\"last_name\":\"Apellido\",\"login\":\"Entrar\",\"minimum_password_length\":\"La contraseña necesita al menos 6 caracteres\","
            + "\"new_password\":\"Nueva contraseña\",\"next\":\"Siguiente\",\"no_internet\":\"Sin conexión a internet\","
            + "\"ok\":\"Aceptar\",\"password\":\"Contraseña\",\"patient\":\"Paciente\",\"patients\":\"Pacientes\","
            + "\"please_enter_up_to_5_emails_seperated_by_commas\":\"Introduzca hasta 5 correos separados por comas\","
            + "\"professional\":\"Profesional\",\"published_guidelines\":\"Guías publicadas\",\"published_guidelines_pro\":\"Guías publicadas\","
            + "\"refer\":\"Recomendar\",\"refer_a_friend\":\"Recomendar a un amigo\",\"refer_friend\":\"Recomendar a un amigo\","
            + "\"refer_friend_content\":\"Cuente a sus amigos los primeros auxilios para dientes lesionados.\","
            + "\"sender_name\":\"Nombre del remitente\",\"set_new_password\":\"Nueva contraseña\",\"settings\":\"Ajustes\","
            + "\"sign_in\":\"Registrarse\",\"sign_up\":\"Crear cuenta\",\"str_abt_dental_trauma\":\"Las lesiones dentales son frecuentes en niños y jóvenes. Unos primeros auxilios rápidos y correctos pueden salvar un diente.\","
            + "\"str_cancel\":\"Cancelar\",\"str_iadt\":\"La Asociación Internacional de Traumatología Dental promueve la mejor atención de las lesiones dentales.\","
            + "\"str_professional\":\"Profesional\",\"title\":\"Título\",\"titleprevent\":\"Proteja sus dientes al hacer deporte\","
            + "\"txt_about_app\":\"Acerca de la app\",\"txt_cancel\":\"Cancelar\",\"txt_change_language\":\"Cambiar idioma\","
            + "\"txt_select_language\":\"Seleccione idioma\",\"txt_select_type\":\"Seleccione tipo\",\"txt_setting\":\"Ajustes\","
            + "\"what_does_the_injury_look_like\":\"¿Cómo es la lesión?\",\"wrong_format_email\":\"Formato de correo incorrecto\","
            + "\"wrong_format_of_email\":\"Formato de correo incorrecto\",\"languages\":[{\"id\":\"2\",\"name\":\"English\","
            + "\"language_name\":\"Inglés\"},{\"id\":\"3\",\"name\":\"Spanish\",\"language_name\":\"Español\"}]}]}";

    /** GetAllCategoryData JSON: the category tree of each language. */
    public static final String CATEGORY_DATA = "{\"status\":\"success\",\"data\":{\"languagesData\":[{\"id\":\"2\",\"name\":\"English\",\"is_default\":\"1\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"data\":{\"user\":[{\"id\":\"1\",\"language_id\":\"2\","
            + "\"user_id\":\"1\",\"name\":\"Dental trauma\",\"image\":\"\",\"parent_id\":\"0\",\"status\":\"1\","
            + "\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"categories_data\":[{\"id\":\"10\","
            + "\"language_id\":\"2\",\"user_id\":\"1\",\"name\":\"Tooth injuries\",\"image\":\"https://www.sampleapp.example/images/injuries.png\","
            + "\"parent_id\":\"0\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"categories_data\":[{\"id\":\"11\",\"language_id\":\"2\",\"user_id\":\"1\",\"name\":\"Knocked-out tooth\","
            + "\"image\":\"https://www.sampleapp.example/images/avulsion.png\",\"parent_id\":\"10\",\"status\":\"1\","
            + "\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"contents_data\":[{\"id\":\"110\","
            + "\"category_id\":\"11\",\"language_id\":\"2\",\"user_id\":\"1\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\","
            + "\"content_type\":\"1\",\"title\":\"Put the tooth back\",\"content\":\"<p>Hold the tooth by the crown,"
            + " not the root. Rinse it briefly in cold water and push it back into place. Bite on a clean cloth and go to a dentist at once.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/avulsion_first_aid.png\"},{\"id\":\"111\","
            + "\"category_id\":\"11\",\"language_id\":\"2\",\"user_id\":\"1\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\","
            + "\"content_type\":\"1\",\"title\":\"If the tooth cannot go back\",\"content\":\"Keep the tooth in milk or in the mouth,"
            + " between cheek and gum. Do not let it dry. See a dentist within 30 minutes.\",\"image\":\"https://www.sampleapp.example/images/avulsion_storage.png\"}]},"
            + "{\"id\":\"12\",\"language_id\":\"2\",\"user_id\":\"1\",\"name\":\"Broken tooth\",\"image\":\"https://www.sampleapp.example/images/fracture.png\","
            + "\"parent_id\":\"10\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"categories_data\":[{\"id\":\"13\",\"language_id\":\"2\",\"user_id\":\"1\",\"name\":\"Chipped crown\","
            + "\"image\":\"https://www.sampleapp.example/images/crown_fracture.png\",\"parent_id\":\"12\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"contents_data\":[{\"id\":\"130\","
            + "\"category_id\":\"13\",\"language_id\":\"2\",\"user_id\":\"1\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\","
            + "\"content_type\":\"1\",\"title\":\"Chipped crown\",\"content\":\"<p>Find the broken piece and keep it in water. Rinse the mouth and see a dentist the same day.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/crown_fracture.png\"}]},{\"id\":\"14\",\"language_id\":\"2\","
            + "\"user_id\":\"1\",\"name\":\"Broken root\",\"image\":\"https://www.sampleapp.example/images/root_fracture.png\","
            + "\"parent_id\":\"12\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"contents_data\":[{\"id\":\"140\",\"category_id\":\"14\",\"language_id\":\"2\",\"user_id\":\"1\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"title\":\"Broken root\","
            + "\"content\":\"<p>The tooth may be loose. Keep it in place, bite gently on a cloth and see a dentist at once.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/root_fracture.png\"}]}]}]},{\"id\":\"20\","
            + "\"language_id\":\"2\",\"user_id\":\"1\",\"name\":\"Prevention\",\"image\":\"https://www.sampleapp.example/images/prevention.png\","
            + "\"parent_id\":\"0\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"categories_data\":[{\"id\":\"21\",\"language_id\":\"2\",\"user_id\":\"1\",\"name\":\"Mouthguards\","
            + "\"image\":\"https://www.sampleapp.example/images/mouthguard.png\",\"parent_id\":\"20\",\"status\":\"1\","
            + "\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"categories_data\":[{\"id\":\"22\","
            + "\"language_id\":\"2\",\"user_id\":\"1\",\"name\":\"Custom mouthguard\",\"image\":\"https://www.sampleapp.example/images/mouthguard.png\","
            + "\"parent_id\":\"21\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"contents_data\":[{\"id\":\"220\",\"category_id\":\"22\",\"language_id\":\"2\",\"user_id\":\"1\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"title\":\"Custom mouthguard\","
            + "\"content\":\"<p>A dentist makes it to fit your teeth. It protects best in contact sports.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/mouthguard.png\"}]},{\"id\":\"23\",\"language_id\":\"2\","
            + "\"user_id\":\"1\",\"name\":\"Boil-and-bite mouthguard\",\"image\":\"https://www.sampleapp.example/images/mouthguard.png\","
            + "\"parent_id\":\"21\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"contents_data\":[{\"id\":\"230\",\"category_id\":\"23\",\"language_id\":\"2\",\"user_id\":\"1\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"title\":\"Boil-and-bite mouthguard\","
            + "\"content\":\"<p>Soften it in hot water and bite into it. It is cheap, but fits less well.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/mouthguard.png\"}]}]},{\"id\":\"24\",\"language_id\":\"2\","
            + "\"user_id\":\"1\",\"name\":\"Safe play\",\"image\":\"https://www.sampleapp.example/images/safe_play.png\","
            + "\"parent_id\":\"20\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"contents_data\":[{\"id\":\"240\",\"category_id\":\"24\",\"language_id\":\"2\",\"user_id\":\"1\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"title\":\"Safe play\","
            + "\"content\":\"<p>Wear a helmet when cycling or skating, and keep floors free of things to trip over.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/safe_play.png\"}]}]}]}]}},{\"id\":\"3\",\"name\":\"Spanish\","
            + "\"is_default\":\"0\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"data\":{\"user\":[{\"id\":\"1\","
            + "\"language_id\":\"3\",\"user_id\":\"1\",\"name\":\"Trauma dental\",\"image\":\"\",\"parent_id\":\"0\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"categories_data\":[{\"id\":\"110\","
            + "\"language_id\":\"3\",\"user_id\":\"1\",\"name\":\"Lesiones dentales\",\"image\":\"https://www.sampleapp.example/images/injuries.png\","
            + "\"parent_id\":\"0\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"categories_data\":[{\"id\":\"111\",\"language_id\":\"3\",\"user_id\":\"1\",\"name\":\"Diente arrancado\","
            + "\"image\":\"https://www.sampleapp.example/images/avulsion.png\",\"parent_id\":\"110\",\"status\":\"1\","
            + "\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"contents_data\":[{\"id\":\"210\","
            + "\"category_id\":\"111\",\"language_id\":\"3\",\"user_id\":\"1\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\","
            + "\"content_type\":\"1\",\"title\":\"Vuelva a colocar el diente\",\"content\":\"<p>Sujete el diente por la corona,"
            + " no por la raíz. Enjuáguelo brevemente con agua fría y vuelva a colocarlo. Muerda un paño limpio y vaya al dentista enseguida.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/avulsion_first_aid.png\"},{\"id\":\"211\","
            + "\"category_id\":\"111\",\"language_id\":\"3\",\"user_id\":\"1\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\","
            + "\"content_type\":\"1\",\"title\":\"Si el diente no se puede colocar\",\"content\":\"Guarde el diente en leche o en la boca,"
            + " entre la mejilla y la encía. No deje que se seque. Vaya al dentista en menos de 30 minutos.\","
            + "\"image\":\"https://www.sampleapp.example/images/avulsion_storage.png\"}]},{\"id\":\"112\","
            + "\"language_id\":\"3\",\"user_id\":\"1\",\"name\":\"Diente roto\",\"image\":\"https://www.sampleapp.example/images/fracture.png\","
            + "\"parent_id\":\"110\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"categories_data\":[{\"id\":\"113\",\"language_id\":\"3\",\"user_id\":\"1\",\"name\":\"Corona astillada\","
            + "\"image\":\"https://www.sampleapp.example/images/crown_fracture.png\",\"parent_id\":\"112\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"contents_data\":[{\"id\":\"230\","
            + "\"category_id\":\"113\",\"language_id\":\"3\",\"user_id\":\"1\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\","
            + "\"content_type\":\"1\",\"title\":\"Corona astillada\",\"content\":\"<p>Busque el trozo roto y guárdelo en agua. Enjuague la boca y vaya al dentista el mismo día.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/crown_fracture.png\"}]},{\"id\":\"114\",\"language_id\":\"3\","
            + "\"user_id\":\"1\",\"name\":\"Raíz rota\",\"image\":\"https://www.sampleapp.example/images/root_fracture.png\","
            + "\"parent_id\":\"112\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"contents_data\":[{\"id\":\"240\",\"category_id\":\"114\",\"language_id\":\"3\",\"user_id\":\"1\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"title\":\"Raíz rota\","
            + "\"content\":\"<p>El diente puede estar flojo. Manténgalo en su sitio, muerda suavemente un paño y vaya al dentista enseguida.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/root_fracture.png\"}]}]}]},{\"id\":\"120\","
            + "\"language_id\":\"3\",\"user_id\":\"1\",\"name\":\"Prevención\",\"image\":\"https://www.sampleapp.example/images/prevention.png\","
            + "\"parent_id\":\"0\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"categories_data\":[{\"id\":\"121\",\"language_id\":\"3\",\"user_id\":\"1\",\"name\":\"Protectores bucales\","
            + "\"image\":\"https://www.sampleapp.example/images/mouthguard.png\",\"parent_id\":\"120\",\"status\":\"1\","
            + "\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"categories_data\":[{\"id\":\"122\","
            + "\"language_id\":\"3\",\"user_id\":\"1\",\"name\":\"Protector a medida\",\"image\":\"https://www.sampleapp.example/images/mouthguard.png\","
            + "\"parent_id\":\"121\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"contents_data\":[{\"id\":\"320\",\"category_id\":\"122\",\"language_id\":\"3\",\"user_id\":\"1\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"title\":\"Protector a medida\","
            + "\"content\":\"<p>El dentista lo hace a la medida de sus dientes. Es el que mejor protege en deportes de contacto.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/mouthguard.png\"}]},{\"id\":\"123\",\"language_id\":\"3\","
            + "\"user_id\":\"1\",\"name\":\"Protector termoformable\",\"image\":\"https://www.sampleapp.example/images/mouthguard.png\","
            + "\"parent_id\":\"121\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"contents_data\":[{\"id\":\"330\",\"category_id\":\"123\",\"language_id\":\"3\",\"user_id\":\"1\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"title\":\"Protector termoformable\","
            + "\"content\":\"<p>Ablándelo en agua caliente y muérdalo. Es barato, pero se ajusta peor.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/mouthguard.png\"}]}]},{\"id\":\"124\",\"language_id\":\"3\","
            + "\"user_id\":\"1\",\"name\":\"Juego seguro\",\"image\":\"https://www.sampleapp.example/images/safe_play.png\","
            + "\"parent_id\":\"120\",\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\","
            + "\"contents_data\":[{\"id\":\"340\",\"category_id\":\"124\",\"language_id\":\"3\",\"user_id\":\"1\","
            + "\"status\":\"1\",\"add_time\":\"2020-01-01 00:00:00\",\"content_type\":\"1\",\"title\":\"Juego seguro\","
            + "\"content\":\"<p>Use casco en bici o patines, y mantenga el suelo libre de obstáculos.</p>\","
            + "\"image\":\"https://www.sampleapp.example/images/safe_play.png\"}]}]}]}]}}]}}";
}
