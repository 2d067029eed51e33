package unnamed;

import java.util.Arrays;

/**
 * A vector of bits. This needs to be used in favor of a simple boolean[] to hold bits
 * since it is more memory efficient.
 */
public final class BitVector implements Cloneable 
{
    public static final int[] EMPTY_WORDS = new int[0];
    
    /**
     * Bit i lives in words[i / 32] at position i & 31. Appends only set bits, so every slot past
     * bitCount must stay zero.
     */
    public int bitCount;
    public int[] words;
    
    /**
     * Creates an empty vector.
     */
    public BitVector() 
    {
    	bitCount = 0;
        words = EMPTY_WORDS;
    }
    
    /**
     * Creates a vector with no storage; the caller sets the fields.
     */
    public BitVector(int ignored) 
    {
    }
    
    /**
     * Appends a bit to the vector.
     */
    public final void appendBit(boolean bit) 
    {
        
        ensureCapacity(bitCount + 1);
        if (bit) {
            words[bitCount / 32] |= 1 << (bitCount & 31);
        }
        ++bitCount;
    }
    
    /**
     * Appends the least-significant bits, from most-significant to least-significant.
     */
    public final void appendBits(int value, int num) 
    {
        if (num < 0 || num > 32) {
            FailureHandler.fail("Num bits must be between 0 and 32");
            return;
        }
        
        int nextBitIdx = bitCount;
        ensureCapacity(nextBitIdx + num);
        // Takes the low num bits of value, highest first. For example, appendBits(0b101, 3)
        // appends 1, 0, 1.
        for (int numBitsLeft = num - 1; numBitsLeft >= 0; --numBitsLeft, ++nextBitIdx) {
            if ((value & (1 << numBitsLeft)) != 0) {
                words[nextBitIdx / 32] |= 1 << (nextBitIdx & 31);
            }
        }
        bitCount = nextBitIdx;
    }
    
    public final void ensureCapacity(int size) 
    {
        if (size > words.length * 32) {
            // Grows to about a third more than asked, in whole words. For example, size 33 gives
            // ceil(44) = 44, then (44 + 31) / 32 = 2 words, or 64 bits.
            int newSize = ((int) Math.ceil(size / 0.75F) + 31) / 32;
            int[] newBits = new int[newSize];
            System.arraycopy(words, 0, newBits, 0, words.length);
            words = newBits;
        }
    }
    
    /**
     * Does a deep clone of this object.
     */
    @Override
    public final Object clone() 
    {
        int[] newBits = words.clone();
        // This constructor skips allocating words, since the cloned array replaces it.
        BitVector copy = new BitVector(0);
        copy.words = newBits;
        copy.bitCount = bitCount;
        return copy;
    }
    
    /**
     * Returns the bit at the specified index.
     */
    public final boolean getBit(int i) 
    {
        // Not checked against bitCount. Indices past bitCount but inside the array read false.
        return (words[i / 32] & (1 << (i & 31))) != 0;
    }
    
    /**
     * Returns the number of bytes required to store the number of bits in this BitVector.
     */
    public final int sizeInBytes() 
    {
        return (bitCount + 7) / 8;
    }
    
    @Override
    public final boolean equals(Object o) 
    {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        // Compares whole arrays, capacity included. The same bits held in arrays of different
        // lengths are not equal.
        return bitCount == other.bitCount && Arrays.equals(words, other.words);
    }
    
    @Override
    public final int hashCode() 
    {
        int hash = bitCount;
        hash = 31 * hash + Arrays.hashCode(words);
        return hash;
    }
    
    @Override
    public final String toString() 
    {
        int length = bitCount;
        // One symbol per bit, plus a space before every group of eight.
        StringBuilder bitsText = new StringBuilder(length + (length >> 3) + 1);
        for (int i = 0; i < bitCount; i++) {
            if ((i & 7) == 0) {
                bitsText.append(' ');
            }
            bitsText.append(getBit(i) ? 'X' : '.');
        }
        return bitsText.toString();
    }
}
