/* Stand-in for Xamarin.Android's native runtime: binds each n_ method of a Java peer to a
   trampoline, picked by the shape of its signature, that boxes the arguments and calls
   mono.android.Runtime.dispatch(peer, args). Each class loader loads its own copy. */
#include <jni.h>
#include <string.h>

static jclass runtime;
static jmethodID dispatch;

static jobject call(JNIEnv *env, jobject self, int count, jobject *args)
{
    jclass object = (*env)->FindClass(env, "java/lang/Object");
    jobjectArray array = (*env)->NewObjectArray(env, count, object, NULL);
    for (int i = 0; i < count; i++)
    {
        (*env)->SetObjectArrayElement(env, array, i, args[i]);
    }
    return (*env)->CallStaticObjectMethod(env, runtime, dispatch, self, array);
}

static jobject box(JNIEnv *env, jint value)
{
    jclass integer = (*env)->FindClass(env, "java/lang/Integer");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
    return (*env)->CallStaticObjectMethod(env, integer, valueOf, value);
}

static jobject lll_l(JNIEnv *env, jobject self, jobject a, jobject b, jobject c)
{
    jobject args[] = { a, b, c };
    return call(env, self, 3, args);
}

static void v(JNIEnv *env, jobject self)
{
    call(env, self, 0, NULL);
}

static void ll_v(JNIEnv *env, jobject self, jobject a, jobject b)
{
    jobject args[] = { a, b };
    call(env, self, 2, args);
}

static jboolean l_z(JNIEnv *env, jobject self, jobject a)
{
    jobject args[] = { a };
    jobject result = call(env, self, 1, args);
    if (result == NULL)
    {
        return JNI_FALSE;
    }
    jclass boolean = (*env)->FindClass(env, "java/lang/Boolean");
    return (*env)->CallBooleanMethod(env, result, (*env)->GetMethodID(env, boolean, "booleanValue", "()Z"));
}

static void iaa_v(JNIEnv *env, jobject self, jint i, jobject a, jobject b)
{
    jobject args[] = { box(env, i), a, b };
    call(env, self, 3, args);
}

static void lll_v(JNIEnv *env, jobject self, jobject a, jobject b, jobject c)
{
    jobject args[] = { a, b, c };
    call(env, self, 3, args);
}

static void lil_v(JNIEnv *env, jobject self, jobject a, jint i, jobject b)
{
    jobject args[] = { a, box(env, i), b };
    call(env, self, 3, args);
}

static const struct { const char *shape; void *function; } trampolines[] = {
    { "(LLL)L", lll_l }, { "()V", v }, { "(LL)V", ll_v }, { "(L)Z", l_z },
    { "(I[L[I)V", iaa_v }, { "(LLL)V", lll_v }, { "(LIL)V", lil_v },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass klass, jclass type,
                                                      jstring name, jstring signature, jstring shape)
{
    if (runtime == NULL)
    {
        runtime = (*env)->NewGlobalRef(env, klass);
        dispatch = (*env)->GetStaticMethodID(env, klass, "dispatch",
                                             "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    }
    const char *wanted = (*env)->GetStringUTFChars(env, shape, NULL);
    void *function = NULL;
    for (size_t i = 0; i < sizeof trampolines / sizeof trampolines[0]; i++)
    {
        if (strcmp(trampolines[i].shape, wanted) == 0)
        {
            function = trampolines[i].function;
        }
    }
    (*env)->ReleaseStringUTFChars(env, shape, wanted);
    if (function == NULL)
    {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsupportedOperationException"),
                         "no trampoline for this signature");
        return;
    }
    JNINativeMethod method = {
        (char *) (*env)->GetStringUTFChars(env, name, NULL),
        (char *) (*env)->GetStringUTFChars(env, signature, NULL),
        function
    };
    (*env)->RegisterNatives(env, type, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, method.name);
    (*env)->ReleaseStringUTFChars(env, signature, method.signature);
}
