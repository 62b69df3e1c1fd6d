/*
 * Retrofit requires this value to end in "/"; each new instance reads the property again.
 */
package com.dradario.bone.Utils;

/**
 * Root of the API. The system property bone.api points it at another server; the default is this
 * machine, where stubs/api_server.py listens.
 */
public class BaseUrl {
    public String Url = System.getProperty("bone.api", "http://127.0.0.1:8000/");
}
