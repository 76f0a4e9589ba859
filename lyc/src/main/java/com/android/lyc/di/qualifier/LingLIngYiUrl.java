package com.android.lyc.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the Retrofit bound to ElnoLorApi's host. */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LingLIngYiUrl {
}
