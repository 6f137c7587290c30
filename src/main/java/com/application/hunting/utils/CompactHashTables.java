/*
 * Static helpers for a compact hash table kept in plain arrays. tableSize picks a power-of-two
 * bucket count, and newCompactArray allocates the bucket table in the narrowest element width that
 * fits. readEntry and writeEntry hide that width from callers. Each bucket holds an entry index
 * plus one. Each int in the entries array packs hash bits above the mask and a one-based next link
 * below it, and removeEntry walks and splices these chains. The deferred and midnight helpers
 * share no state with the table code.
 */
package com.application.hunting.utils;

import org.joda.time.DateTime;

import kotlinx.coroutines.CompletableDeferred;

import org.joda.time.DateTime;

public abstract class CompactHashTables {
   public static CompletableDeferred createDeferred() {
      return kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);
   }

   public static Object newCompactArray(int size) {
      // Only powers of two from 2 to 2^30 pass; for example, 300 fails because highestOneBit(300)
      // is 256.
      if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
         // The width follows the bucket count: 256 buckets use byte[], 1024 use short[], and
         // 131072 use int[].
         if (size <= 256) {
            return new byte[size];
         } else {
            return size <= 65536 ? new short[size] : new int[size];
         }
      } else {
         StringBuilder message = new StringBuilder(52);
         message.append("must be power of 2 between 2^1 and 2^30: ");
         message.append(size);
         throw new IllegalArgumentException(message.toString());
      }
   }

   public static DateTime todayAtMidnight() {
      DateTime date = DateTime.now(DateUtils2.getDefaultTimeZone());
      // Rebuilds the current date at 00:00 in the same default zone, which drops the time of day.
      return new DateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), 0, 0, DateUtils2.getDefaultTimeZone());
   }

   public static int maskBits(int first, int second, int mask) {
      // Takes second's bits where mask is set and first's bits elsewhere; for example, first 0xF0,
      // second 0x0F and mask 0x0F give 0xFF.
      return first & ~mask | second & mask;
   }

   public static int tableEntriesSize(int size) {
      // Small tables get four slots per element and larger ones two; for example, size 10 gives 44
      // and size 40 gives 82.
      return (size + 1) * (size < 32 ? 4 : 2);
   }

   // Unlinks the entry matching key (and value, if values are given) from its bucket chain; returns its index or -1.
   public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
      int hash = ColorUtils.smearedHash(key);
      int tableIndex = hash & mask;
      int next = readEntry(tableIndex, table);
      // A bucket value of 0 means the bucket is empty, because stored links are entry indexes plus
      // one.
      if (next == 0) {
         return -1;
      } else {
         // The bits above the mask hold part of the hash, so most non-matching entries are
         // rejected before any equals call.
         int hashPrefixMask = ~mask;
         int hashPrefix = hash & hashPrefixMask;
         int lastEntryIndex = -1;

         while(true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            if ((entry & hashPrefixMask) == hashPrefix
                    && com.google.common.base.Objects.equal(key, keys[entryIndex])
                    && (values == null || com.google.common.base.Objects.equal(value, values[entryIndex]))) {
               // The matched entry's low bits are its successor link. Writing that link into the
               // bucket, or into the predecessor's low bits, removes the entry from the chain.
               int newNext = entry & mask;
               if (lastEntryIndex == -1) {
                  writeEntry(tableIndex, newNext, table);
               } else {
                  entries[lastEntryIndex] = maskBits(entries[lastEntryIndex], newNext, mask);
               }
               return entryIndex;
            }

            // The link to the next entry; 0 ends the chain.
            entry &= mask;
            if (entry == 0) {
               return -1;
            }

            lastEntryIndex = entryIndex;
            next = entry;
         }
      }
   }

   public static int readEntry(int index, Object table) {
      if (table instanceof byte[]) {
         // Byte and short values are masked so they read as unsigned, which keeps links up to 255
         // and 65535 intact.
         return ((byte[])table)[index] & 255;
      } else {
         return table instanceof short[] ? ((short[])table)[index] & '\uFFFF' : ((int[])table)[index];
      }
   }

   public static void writeEntry(int index, int entry, Object table) {
      if (table instanceof byte[]) {
         ((byte[])table)[index] = (byte)entry;
      } else {
         if (table instanceof short[]) {
            ((short[])table)[index] = (short)entry;
         } else {
            ((int[])table)[index] = entry;
         }
      }
   }

   public static int tableSize(int expectedSize) {
      // Adds one spare slot with a floor of 2; for example, 5 becomes 6, highestOneBit gives 4,
      // and 6 > 4 doubles it to 8.
      expectedSize = Math.max(expectedSize + 1, 2);
      int size = Integer.highestOneBit(expectedSize);
      if (expectedSize > (int)(1.0D * (double)size)) {
         size <<= 1;
         // Doubling 2^30 wraps to a negative int, so the size is capped at 2^30.
         if (size <= 0) {
            size = 1073741824;
         }
      }

      return Math.max(4, size);
   }
}
