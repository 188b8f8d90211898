/*
 * Declares an empty Fragment subclass with no members, layout or behavior of its own.
 */
package app.health

import androidx.fragment.app.Fragment

class HealthFragment : Fragment()
