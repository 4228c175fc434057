/*
 * Memberless marker annotation, retained at runtime so reflection can read it.
 */
package com.app.aaochat.utils

@Retention(AnnotationRetention.RUNTIME)
annotation class ToastLength
