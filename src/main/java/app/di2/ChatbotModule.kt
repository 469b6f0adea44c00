package app.di2

/**
 * Dependency injection module for the Chatbot screen.
 */
class ChatbotModule
