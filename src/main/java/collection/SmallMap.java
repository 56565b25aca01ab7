package collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * A compact map for a few hundred entries at most: keys and values sit in two parallel arrays in
 * insertion order and a key is found by a linear scan. The arrays start at the given capacity and
 * double when full.
 */
public final class SmallMap<K, V> extends AbstractMap<K, V> {
   private Object[] keys;
   private Object[] values;
   private int size;

   public SmallMap(int capacity) {
      this.keys = new Object[capacity];
      this.values = new Object[capacity];
   }

   private int indexOf(Object key) {
      for (int i = 0; i < this.size; i++) {
         if (Objects.equals(this.keys[i], key)) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public int size() {
      return this.size;
   }

   @Override
   @SuppressWarnings("unchecked")
   public V get(Object key) {
      int index = indexOf(key);
      return index < 0 ? null : (V) this.values[index];
   }

   @Override
   @SuppressWarnings("unchecked")
   public V put(K key, V value) {
      int index = indexOf(key);
      if (index >= 0) {
         V previous = (V) this.values[index];
         this.values[index] = value;
         return previous;
      }

      if (this.size == this.keys.length) {
         int grown = Math.max(1, this.size * 2);
         this.keys = Arrays.copyOf(this.keys, grown);
         this.values = Arrays.copyOf(this.values, grown);
      }

      this.keys[this.size] = key;
      this.values[this.size] = value;
      this.size++;
      return null;
   }

   private void removeAt(int index) {
      int moved = this.size - index - 1;
      System.arraycopy(this.keys, index + 1, this.keys, index, moved);
      System.arraycopy(this.values, index + 1, this.values, index, moved);
      this.size--;
      this.keys[this.size] = null;
      this.values[this.size] = null;
   }

   @Override
   public Set<Map.Entry<K, V>> entrySet() {
      return new AbstractSet<Map.Entry<K, V>>() {
         @Override
         public int size() {
            return SmallMap.this.size;
         }

         @Override
         public Iterator<Map.Entry<K, V>> iterator() {
            return new Iterator<Map.Entry<K, V>>() {
               private int next;
               private int last = -1;

               @Override
               public boolean hasNext() {
                  return this.next < SmallMap.this.size;
               }

               @Override
               public Map.Entry<K, V> next() {
                  if (!hasNext()) {
                     throw new NoSuchElementException();
                  }

                  this.last = this.next++;
                  return new Entry(this.last);
               }

               @Override
               public void remove() {
                  if (this.last < 0) {
                     throw new IllegalStateException();
                  }

                  removeAt(this.last);
                  this.next = this.last;
                  this.last = -1;
               }
            };
         }
      };
   }

   /** The entry at one index; setValue writes through to the map. */
   private final class Entry implements Map.Entry<K, V> {
      private final int index;

      Entry(int index) {
         this.index = index;
      }

      @Override
      @SuppressWarnings("unchecked")
      public K getKey() {
         return (K) SmallMap.this.keys[this.index];
      }

      @Override
      @SuppressWarnings("unchecked")
      public V getValue() {
         return (V) SmallMap.this.values[this.index];
      }

      @Override
      @SuppressWarnings("unchecked")
      public V setValue(V value) {
         V previous = (V) SmallMap.this.values[this.index];
         SmallMap.this.values[this.index] = value;
         return previous;
      }

      @Override
      public boolean equals(Object other) {
         if (!(other instanceof Map.Entry)) {
            return false;
         }

         Map.Entry<?, ?> entry = (Map.Entry<?, ?>) other;
         return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
      }

      @Override
      public int hashCode() {
         return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
      }
   }
}
