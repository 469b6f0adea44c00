/*
 * Returns a new ExpressionItemFragmentFactoryImpl per get call, while the nested holder keeps one
 * shared factory instance.
 */
package app.expression2;

import injection.Factory;

public final class AudioPlaybackFactory implements Factory {
  @Override
  public Object get() {
    return new ExpressionItemFragmentFactoryImpl();
  }

  public static final class SingletonHolder {
    private static final AudioPlaybackFactory INSTANCE = new AudioPlaybackFactory();

    public static AudioPlaybackFactory getInstance() {
      return INSTANCE;
    }
  }
}
