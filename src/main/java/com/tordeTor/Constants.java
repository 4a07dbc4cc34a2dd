/*
 * Keeps the login endpoint address in one public constant.
 */
package com.tordeTor;

public class Constants {
    // Login
    public static final String URL_LOGIN = "https://streamservice.example/wp-json/jwt-auth/v1/token";
}
