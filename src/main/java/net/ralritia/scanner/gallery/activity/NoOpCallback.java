/*
 * A zero-argument function that does nothing and returns Unit; its single instance fills
 * AlbumActivity's TaskLauncher callback slot.
 */
package net.ralritia.scanner.gallery.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda<Unit> implements Function0<Unit> {
  public static final NoOpCallback INSTANCE = new NoOpCallback();

  NoOpCallback() {
    super(0);
  }

  public final void doNothing() {
  }

  @Override
  public Unit invoke() {
    doNothing();
    return Unit.INSTANCE;
  }
}
