package animation

/**
 * The view animation effects under the name the chatbot screen injects them by (the app component
 * provides them as its animation runner).
 */
typealias AnimationRunner = AnimationEffects
