/*
 * Contract mapping a language code to its list of special characters.
 */
package app.characters

interface CharacterProvider {
    fun getCharacters(languageCode: String): List<Char>
}
