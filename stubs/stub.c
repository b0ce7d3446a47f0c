/*
	Stand-in for the maker's native libraries flsx and wgssLicenceJNI, which cannot be had here.
	Built twice, with -DLIBRARY=flsx and -DLIBRARY=wgssLicenceJNI. JNI_OnLoad binds every native method of
	the classes that the library serves to a libffi closure, which hands the call to the Java stand-in,
	stub.Dispatcher.call(method, receiver, arguments), and gives back its result.
*/
#include <jni.h>
#include <ffi.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NAME(x) #x
#define STRING(x) NAME(x)

typedef struct
{
	ffi_cif cif;
	jobject method;
	const char *signature;
} Bound;

static const char *primitives = "ZBCSIJFD";
static const char *boxes[] = { "Boolean", "Byte", "Character", "Short", "Integer", "Long", "Float", "Double" };
static const char *unboxes[] = { "booleanValue", "byteValue", "charValue", "shortValue", "intValue", "longValue", "floatValue", "doubleValue" };
static ffi_type *types[] = { &ffi_type_uint8, &ffi_type_sint8, &ffi_type_uint16, &ffi_type_sint16, &ffi_type_sint32, &ffi_type_sint64, &ffi_type_float, &ffi_type_double };
static jclass boxClass[8], dispatcher, objectClass;
static jmethodID valueOf[8], unbox[8], call;

/* The index of a primitive type's letter in primitives, -1 for an object or an array. */
static int primitive(char c)
{
	const char *p = strchr(primitives, c);
	return c && p ? (int) (p - primitives) : -1;
}

/* Skips one type of a JNI signature. */
static const char *next(const char *p)
{
	while (*p == '[')
		p++;
	return *p == 'L' ? strchr(p, ';') + 1 : p + 1;
}

static void handler(ffi_cif *cif, void *ret, void **args, void *data)
{
	Bound *bound = data;
	JNIEnv *env = *(JNIEnv **) args[0];
	jobjectArray boxed = (*env)->NewObjectArray(env, cif->nargs - 2, objectClass, NULL);
	const char *p = bound->signature + 1;
	for (unsigned i = 2; i < cif->nargs; i++, p = next(p))
	{
		int k = primitive(*p);
		jobject value = *(jobject *) args[i];
		if (k >= 0)
		{
			jvalue v;
			memcpy(&v, args[i], types[k]->size);
			value = (*env)->CallStaticObjectMethodA(env, boxClass[k], valueOf[k], &v);
		}
		(*env)->SetObjectArrayElement(env, boxed, i - 2, value);
	}
	jobject result = (*env)->CallStaticObjectMethod(env, dispatcher, call, bound->method, *(jobject *) args[1], boxed);
	char r = *(p + 1);
	int k = primitive(r);
	memset(ret, 0, sizeof(jlong));
	if (r == 'V' || (*env)->ExceptionCheck(env) || (k >= 0 && result == NULL))
		return;
	switch (r)
	{
		case 'Z': *(ffi_arg *) ret = (*env)->CallBooleanMethod(env, result, unbox[k]); break;
		case 'B': *(ffi_arg *) ret = (*env)->CallByteMethod(env, result, unbox[k]); break;
		case 'C': *(ffi_arg *) ret = (*env)->CallCharMethod(env, result, unbox[k]); break;
		case 'S': *(ffi_arg *) ret = (*env)->CallShortMethod(env, result, unbox[k]); break;
		case 'I': *(ffi_arg *) ret = (*env)->CallIntMethod(env, result, unbox[k]); break;
		case 'J': *(jlong *) ret = (*env)->CallLongMethod(env, result, unbox[k]); break;
		case 'F': *(jfloat *) ret = (*env)->CallFloatMethod(env, result, unbox[k]); break;
		case 'D': *(jdouble *) ret = (*env)->CallDoubleMethod(env, result, unbox[k]); break;
		default: *(jobject *) ret = result;
	}
}

/* Binds one native method, given by the Java stand-in as its Method, class, name and signature. */
static int bind(JNIEnv *env, jobject method, jclass owner, jstring name, jstring signature)
{
	Bound *bound = malloc(sizeof(Bound));
	bound->method = (*env)->NewGlobalRef(env, method);
	bound->signature = (*env)->GetStringUTFChars(env, signature, NULL);
	ffi_type **args = malloc(sizeof(ffi_type *) * (strlen(bound->signature) + 2));
	unsigned n = 0;
	const char *p = bound->signature + 1;
	args[n++] = &ffi_type_pointer;
	args[n++] = &ffi_type_pointer;
	for (; *p != ')'; p = next(p))
		args[n++] = primitive(*p) >= 0 ? types[primitive(*p)] : &ffi_type_pointer;
	ffi_type *result = *(p + 1) == 'V' ? &ffi_type_void : primitive(*(p + 1)) >= 0 ? types[primitive(*(p + 1))] : &ffi_type_pointer;
	void *code;
	ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
	if (!closure || ffi_prep_cif(&bound->cif, FFI_DEFAULT_ABI, n, result, args) != FFI_OK
		|| ffi_prep_closure_loc(closure, &bound->cif, handler, bound, code) != FFI_OK)
		return -1;
	JNINativeMethod native = { (char *) (*env)->GetStringUTFChars(env, name, NULL), (char *) bound->signature, code };
	return (*env)->RegisterNatives(env, owner, &native, 1);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK)
		return JNI_ERR;
	for (int k = 0; k < 8; k++)
	{
		char name[32], signature[48];
		snprintf(name, sizeof name, "java/lang/%s", boxes[k]);
		snprintf(signature, sizeof signature, "(%c)L%s;", primitives[k], name);
		boxClass[k] = (*env)->NewGlobalRef(env, (*env)->FindClass(env, name));
		valueOf[k] = (*env)->GetStaticMethodID(env, boxClass[k], "valueOf", signature);
		snprintf(signature, sizeof signature, "()%c", primitives[k]);
		unbox[k] = (*env)->GetMethodID(env, boxClass[k], unboxes[k], signature);
	}
	objectClass = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Object"));
	jclass found = (*env)->FindClass(env, "stub/Dispatcher");
	if (!found)
		return JNI_ERR;
	dispatcher = (*env)->NewGlobalRef(env, found);
	call = (*env)->GetStaticMethodID(env, dispatcher, "call", "(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
	jmethodID natives = (*env)->GetStaticMethodID(env, dispatcher, "natives", "(Ljava/lang/String;)[Ljava/lang/Object;");
	jobjectArray list = (*env)->CallStaticObjectMethod(env, dispatcher, natives, (*env)->NewStringUTF(env, STRING(LIBRARY)));
	if (!list)
		return JNI_ERR;
	for (jsize i = 0; i < (*env)->GetArrayLength(env, list); i += 4)
	{
		jobject item[4];
		for (int j = 0; j < 4; j++)
			item[j] = (*env)->GetObjectArrayElement(env, list, i + j);
		if (bind(env, item[0], item[1], item[2], item[3]) != 0)
			return JNI_ERR;
		for (int j = 0; j < 4; j++)
			(*env)->DeleteLocalRef(env, item[j]);
	}
	return JNI_VERSION_1_8;
}
