/*
 * Hands out a new UuidGenerator per get call, with the factory itself shared through the nested
 * holder's single instance.
 */
package chatbot.ui;

import injection.Factory;

public final class ChatbotInstanceFactory implements Factory {
  @Override
  public Object get() {
    return new UuidGenerator();
  }

  public static final class SingletonHolder {
    private static final ChatbotInstanceFactory INSTANCE = new ChatbotInstanceFactory();

    public static ChatbotInstanceFactory getInstance() {
      return INSTANCE;
    }
  }
}
