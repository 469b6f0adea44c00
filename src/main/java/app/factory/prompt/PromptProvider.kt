/*
 * Contract turning a language code and expected expression into prompt text.
 */
package app.factory.prompt

interface PromptProvider {
    fun buildPrompt(languageCode: String, expression: String): String
}
