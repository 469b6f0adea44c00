/*
 * Dagger factory that returns a new SlideTextAnimator on every get call. The factory itself is one
 * shared instance reached through SingletonHolder.getInstance.
 */
package app.picturefinder;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
	
	public static final class SingletonHolder {
		private static final SingletonFactory INSTANCE = new SingletonFactory();
		
		public static SingletonFactory getInstance() {
			return INSTANCE;
		}
	}
	
	@Override
	public Object get() {
		SlideTextAnimator instance = new SlideTextAnimator();
		
		return instance;
	}
}
