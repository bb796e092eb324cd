package com.weldazo.util.service;

/**
 * Hands a usage request to the function handler of the session's UT.
 */
public class UsageRequestProcessor extends UtilRequestProcessor {
}
