/*
 * A chain link that ignores its input and appends a constant bit field.
 */
package app.stage;

import app.bits.ByteSink;

/**
 * A link that writes a fixed value in a fixed number of bits, whatever data it is given.
 */
public final class RootStage extends ChainLink {
	private final short value;
	private final short bitCount;
	
	public RootStage( ChainLink previous, int value, int bitCount ) {
		super( previous );
		// Narrowing to short keeps only the low 16 bits of value and of bitCount.
		this.value = (short) value;
		this.bitCount = (short) bitCount;
	}
	
	@Override
	public void writeData( ByteSink b, byte[] data ) {
		b.appendBits( value, bitCount );
	}
}
