/*
 * Base for a backward-linked chain of stages: each link keeps its predecessor, and subclasses
 * write byte data into a ByteSink.
 */
package app.stage;

import app.bits.ByteSink;

public abstract class ChainLink {
	public static final RootStage EMPTY = new RootStage( null, 0, 0 );
	
	private final ChainLink previous;
	
	public ChainLink( ChainLink previous ) {
		this.previous = previous;
	}
	
	public final ChainLink getPrevious() {
		return previous;
	}
	
	public abstract void writeData( ByteSink b, byte[] data );
}
