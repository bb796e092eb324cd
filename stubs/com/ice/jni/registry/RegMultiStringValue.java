package com.ice.jni.registry;

/**
 * STAND-IN for the Windows registry type of the ICE JNI Registry library (not served): only
 * named as a field type.
 */
public class RegMultiStringValue {
}
