package com.fenmeza.badcutocreng.AD;

public class ADSDK {
    // The base address of the app's web pages (server.html, private.html). The system property
    // badcutocreng.host sets it; by default it is this machine.
    public static final String HOST = System.getProperty("badcutocreng.host", "http://localhost:8080");
}
