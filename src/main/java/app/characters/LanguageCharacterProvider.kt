/*
 * Supplies fixed accented and punctuation characters for German, French and Spanish, matched
 * against the codes of LanguageRes.DE, FR and ES.
 */
package app.characters

import com.belriria.student.model.core.LanguageRes

class LanguageCharacterProvider : CharacterProvider {

    private val germanCharacters = listOf('ä', 'ß', 'ö', 'ü')
    /**
     * Lists overlap: 'ä' appears for both German and French, 'é' for French and Spanish, 'ü' for
     * German and Spanish.
     */
    private val frenchCharacters = listOf('à', 'â', 'ä', 'æ', 'ç', 'é', 'è', 'ê', 'ë', 'ï', 'î', 'ô', 'œ', 'ù', 'û')
    private val spanishCharacters = listOf('á', 'é', 'í', 'ñ', 'ó', 'ú', 'ü', '¿', '¡')

    override fun getCharacters(languageCode: String): List<Char> {
        return when(languageCode) {
            LanguageRes.DE.code -> {
                germanCharacters
            }
            LanguageRes.FR.code -> {
                frenchCharacters
            }
            LanguageRes.ES.code -> {
                spanishCharacters
            }
            else -> {
                // Any other code, including an empty string, yields no characters rather than
                // failing.
                emptyList()
            }
        }
    }

}
