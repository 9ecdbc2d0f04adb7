package com.facebook.stetho.common;

import java.util.ArrayList;

/**
 * The simplest possible accumulator for storing every single event in memory.
 */
public final class ArrayListAccumulator<E> extends ArrayList<E> implements Accumulator<E> {
  /**
   * Every stored event is kept in memory, so the list grows without bound.
   */
  @Override
  public void store(E e) {
    add(e);
  }
}
