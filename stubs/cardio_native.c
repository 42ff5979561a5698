/* Stand-in for card.io's native scanner libraries cardioDecider and cardioRecognizer: card.io's own
 * are built for Android's C library, so the build compiles this empty file into two Linux libraries
 * of those names, letting smm.cardio.cardiowrapper's static System.loadLibrary calls succeed. */
