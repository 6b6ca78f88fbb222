/*
 * Declares an empty final class with no fields or methods.
 */
package com.calmeren.annapurna.di;

public final class AnnapurnaApp_ComponentTreeDeps {

}
