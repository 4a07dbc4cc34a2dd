/*
 * Keeps the signed-in user's session in one private SharedPreferences file. userLogin writes the
 * token, email, nicename, a branch id and a blank adate; the getters read them back; logout wipes
 * the file. A single instance is built lazily by the synchronized getInstance, and every method
 * reopens the file by name, so no session value is cached in the object. isLoggedIn looks only at
 * the nicename key, which is why callers such as VodMain check it before using get_token.
 * update_adate overwrites the blank adate with today's formatted date.
 */
package com.tordeTor;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.util.Calendar;

//this is a singleton class
public class SharedPrefManager {

    private static final String ADATE ="adate";
    /**
     * Every key below lives in this one file, so renaming it leaves all values already saved on a
     * device unreachable.
     */
    private static final String SHARED_PREF_NAME = "mysharedpref12";
    private static final String KEY_USERNAME = "user_nicename";
    private static final String KEY_USER_EMAIL = "user_email";
    /**
     * For known branch names this holds the numeric id chosen by the switch in userLogin, not the
     * name itself.
     */
    private static final String KEY_SUCURSAL = "selectedItem";
    private static final String JWTTOKEN = "token";

    /**
     * The application context of the first getInstance call is kept for the life of the process;
     * contexts passed to later calls are ignored.
     */
    private static Context mCtx;
    private static SharedPrefManager mInstance;

    private SharedPrefManager(Context context) {
        mCtx = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads arriving first cannot each build an instance; later calls
     * return the same object whatever context they pass.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    /*
     * Guarda la sesión del usuario y traduce el nombre de la sucursal a su id.
     * adate se deja en blanco.
     * */
    public boolean userLogin(String token, String user_nicename, String user_email, String selectedItem, String cdate) {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(JWTTOKEN, token);
        editor.putString(KEY_USER_EMAIL, user_email);
        editor.putString(KEY_USERNAME, user_nicename);
     // Maps each known branch name to its id as a string, for example "MOYUTA CABLE" becomes "5",
     // which getUser_sucursal later returns; matching is exact and case sensitive, and a null
     // selectedItem makes the switch throw a NullPointerException before anything is written.
     switch (selectedItem) {
            case "EL CUJE CABLE":
               selectedItem = "3";
               break;
            case "AZULCO CABLE":
                selectedItem = "2";
                break;
            case "MOYUTA CABLE":
                selectedItem = "5";
                break;
            case "CONGUACO CABLE":
                selectedItem = "4";
                break;
            case "SANTA CRUZ CABLE":
                selectedItem = "6";
                break;
            case "CABLE VISION ANDA MIRA":
                selectedItem = "9";
                break;
            case "INTERNET CAM":
                selectedItem = "10";
                break;
            case "AZULCO INTERNET":
                selectedItem = "11";
                break;
            case "BRIOTIS INTERNET":
                selectedItem = "12";
                break;
            case "CONGUACO INTERNET":
                selectedItem = "13";
                break;
            case "MOYUTA INTERNET":
                selectedItem = "14";
                break;
            case "SANTA ANA INTERNET":
                selectedItem = "15";
                break;
            case "SANTA CRUZ INTERNET":
                selectedItem = "16";
                break;
            case "EL PROGRESO INTERNET":
                selectedItem = "17";
                break;
            case "JALANET":
                selectedItem = "18";
                break;
            case "EL PROGRESO CABLE":
                selectedItem = "1";
                break;
        default:
                // unknown names are stored unchanged
                break;
        }
        editor.putString(KEY_SUCURSAL, selectedItem);

        Calendar calendar = Calendar.getInstance();
        cdate = " ";



        editor.putString(ADATE, cdate);

        // apply writes to disk asynchronously, so true is returned before the write finishes,
        // though getters in this process see the new values at once.
        editor.apply();
        return true;
    }


    //this method will checker whether user is already logged in or not
    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Only the nicename decides the session state, so a login with a null nicename reads as
        // signed out, since putString with null removes the key.
        return sharedPreferences.getString(KEY_USERNAME, null) != null;
    }

    //this method will logout the user
    public boolean logout() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear drops every key, token and branch included; the separate edit afterwards puts
        // adate back as a single space, so after logout get_adate returns " " rather than null.
        editor.clear();
        editor.apply();
        editor.commit();
        sharedPreferences.edit().putString(ADATE, " ").commit();
        return true;
    }

    //this method will give the logged in user
    public String getUser_nicename() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_USERNAME, null);
    }
    //this method will give the logged in sucursal
    public String getUser_sucursal() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_SUCURSAL, null);
    }

    public String getUser_password() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("password", null);
    }

    public String get_token() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return  sharedPreferences.getString(JWTTOKEN, null);
    }

    public String get_adate(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

        return sharedPreferences.getString(ADATE, null);
    }

    public String update_adate() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();
        // Formatted in the default locale's date style; commit blocks until written, so the
        // getString below returns the value just stored.
        String adate = DateFormat.getDateInstance().format(calendar.getTime());

        sharedPreferences.edit().putString(ADATE, adate).commit();

        return sharedPreferences.getString(ADATE, null);

    }
}
