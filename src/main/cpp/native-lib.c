/* The privacy policy address for SplashActivity.stringFenratecJNIPrivacy(). It is kept out of the
 * Java code: the build passes it in as the string PRIVACY_URL (the Maven property privacy.url). */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_fenratec_video_ringtone_oncaller_screen_montage_llc_SplashActivity_stringFenratecJNIPrivacy(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, PRIVACY_URL);
}
