/*
 * Wraps an ArrayList as a List and keeps its element count in the inherited AtomicInteger value,
 * so size() and isEmpty() read a counter rather than the list. Each method that can change the
 * length calls the list first and then writes list.size() into the counter with lazySet. Reads,
 * set, equality and hashing go straight to the list. Iterators and sub-lists are wrapped by sized,
 * so insertions and removals made through them also refresh the counter.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A List backed by an ArrayList whose size is mirrored in this AtomicInteger;
 * size() and isEmpty() read the mirrored value.
 */
public final class AtomicSizeList<T> extends AtomicInteger implements List<T>, RandomAccess {

  public static final long serialVersionUID = 3972397474470203923L;

  /**
   * Holds the elements. Changing this public field directly skips the counter, so size() keeps
   * returning the last value written.
   */
  public final ArrayList<T> list;

  public AtomicSizeList() {
    list = new ArrayList<T>();
  }

  public AtomicSizeList(int initialCapacity) {
    list = new ArrayList<T>(initialCapacity);
  }

  @Override
  public void add(int index, T element) {
    list.add(index, element);
    // The counter is written only after the list call returns. lazySet is a delayed write, so
    // another thread reading size() may see the old count for a while. The writing thread always
    // sees its own write.
    lazySet(list.size());
  }

  @Override
  public boolean add(T e) {
    boolean b = list.add(e);
    lazySet(list.size());
    return b;
  }

  @Override
  public boolean addAll(int index, Collection<? extends T> c) {
    boolean b = list.addAll(index, c);
    lazySet(list.size());
    return b;
  }

  @Override
  public boolean addAll(Collection<? extends T> c) {
    boolean b = list.addAll(c);
    lazySet(list.size());
    return b;
  }

  @Override
  public void clear() {
    list.clear();
    // Writing 0 directly gives the same value list.size() would give after clear.
    lazySet(0);
  }

  @Override
  public boolean contains(Object o) {
    return list.contains(o);
  }

  @Override
  public boolean containsAll(Collection<?> c) {
    return list.containsAll(c);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof AtomicSizeList) {
      // Comparing two wrappers compares their backing lists. Any other object goes to
      // ArrayList.equals, which compares elements in order against another List.
      return list.equals(((AtomicSizeList)o).list);
    }
    return list.equals(o);
  }

  @Override
  public T get(int index) {
    return list.get(index);
  }

  @Override
  public int hashCode() {
    return list.hashCode();
  }

  @Override
  public int indexOf(Object o) {
    return list.indexOf(o);
  }

  @Override
  public boolean isEmpty() {
    // Reads the counter, so it always agrees with size() rather than with the list.
    return get() == 0;
  }

  @Override
  public Iterator<T> iterator() {
    // The wrapper's iterator removes through its remove(int), which refreshes the counter.
    return sized(list).iterator();
  }

  @Override
  public int lastIndexOf(Object o) {
    return list.lastIndexOf(o);
  }

  @Override
  public ListIterator<T> listIterator() {
    return sized(list).listIterator();
  }

  @Override
  public ListIterator<T> listIterator(int index) {
    return sized(list).listIterator(index);
  }

  @Override
  public T remove(int index) {
    T v = list.remove(index);
    lazySet(list.size());
    return v;
  }

  @Override
  public boolean remove(Object o) {
    boolean b = list.remove(o);
    lazySet(list.size());
    return b;
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    boolean b = list.removeAll(c);
    lazySet(list.size());
    return b;
  }

  @Override
  public boolean retainAll(Collection<?> c) {
    boolean b = list.retainAll(c);
    lazySet(list.size());
    return b;
  }

  @Override
  public T set(int index, T element) {
    // Replacing an element keeps the length, so the counter is not written.
    return list.set(index, element);
  }

  @Override
  public int size() {
    return get();
  }

  @Override
  public List<T> subList(int fromIndex, int toIndex) {
    // The counter tracks the whole list, not the sub-list. Removing one element through a sub-list
    // of a 10-element list sets the counter to 9.
    return sized(list.subList(fromIndex, toIndex));
  }

  /**
   * inner (the list or a sub-list of it) through add(int, T) and remove(int), which update the
   * mirror; its iterators, its sub-lists and removeIf go through them too.
   */
  private List<T> sized(final List<T> inner) {
    return new AbstractList<T>() {
      @Override
      public T get(int index) {
        return inner.get(index);
      }

      @Override
      public int size() {
        return inner.size();
      }

      @Override
      public T set(int index, T element) {
        return inner.set(index, element);
      }

      @Override
      public void add(int index, T element) {
        inner.add(index, element);
        // Uses list.size() rather than inner.size(), so a change made through a sub-list still
        // stores the full length.
        lazySet(list.size());
      }

      @Override
      public T remove(int index) {
        T v = inner.remove(index);
        lazySet(list.size());
        return v;
      }
    };
  }

  @Override
  public <E> E[] toArray(E[] a) {
    return list.toArray(a);
  }

  @Override
  public Object[] toArray() {
    return list.toArray();
  }

  @Override
  public String toString() {
    return list.toString();
  }
}
