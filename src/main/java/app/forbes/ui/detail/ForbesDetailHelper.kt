package app.forbes.ui.detail

import javax.inject.Inject

// Only ForbesDetailHelperFactory names it.
class ForbesDetailHelper @Inject constructor()
