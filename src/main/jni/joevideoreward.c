#include <jni.h>

/* Network order for JoeVideoReward: 1 unity, 3 vungle, 5 tapjoy (2 adcolony and 4 dmm are off). */
static const jint priority[] = {1, 3, 5};

JNIEXPORT jintArray JNICALL
Java_jp_norvavex_NewPigCnt_JoeVideoReward_setPriorityArray(JNIEnv *env, jclass clazz)
{
    jsize count = sizeof(priority) / sizeof(priority[0]);
    jintArray array = (*env)->NewIntArray(env, count);
    if (array != NULL) {
        (*env)->SetIntArrayRegion(env, array, 0, count, priority);
    }
    return array;
}
