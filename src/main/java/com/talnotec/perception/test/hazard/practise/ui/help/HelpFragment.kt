/*
 * Inflates the help screen and overlays one red circle image on reviewView for each entry in
 * circleItems. Each circle's left and top margins are the entry's x and y fractions times
 * reviewView's measured height, so placement needs a finished layout. If reviewView is already
 * laid out with no layout pending, the circles are added at once. Otherwise a one-shot
 * layout-change listener runs the same loop after the next layout. The binding lives only between
 * onCreateView and onDestroyView.
 */
package com.talnotec.perception.test.hazard.practise.ui.help

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.talnotec.perception.test.hazard.practise.R
import com.talnotec.perception.test.hazard.practise.databinding.FragmentHelpBinding

class HelpFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the view tree
     * after its view is destroyed.
     */
    private var _binding: FragmentHelpBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var viewModel: HelpViewModel

    /**
     * Both x and y are multiplied by the measured height, not the width, and the result is
     * truncated by toInt; for example the sixth entry's y of 0.45 on a 1000-pixel-high view gives
     * a top margin of 450.
     */
    val circleItems = mutableListOf(
        CircleItem(0.03671875, 18760.0, 0.489583333333333, 0.455555555555556),
        CircleItem(0.0421041666666667, 19320.0, 0.497916666666667, 0.444444444444444),
        CircleItem(0.0465104166666667, 19640.0, 0.505208333333333, 0.461111111111111),
        CircleItem(0.0563020833333333, 20360.0, 0.517708333333333, 0.472222222222222),
        CircleItem(0.0651145833333333, 20880.0, 0.523958333333333, 0.468518518518519),
        CircleItem(0.0724583333333333, 21400.0, 0.526041666666667, 0.450000000000000),
        CircleItem(0.105260416666667, 23720.0, 0.533333333333333, 0.481481481481481)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so repeated onCreateView calls get the same HelpViewModel while
        // the fragment itself lives.
        viewModel =
            ViewModelProvider(this).get(HelpViewModel::class.java)

        _binding = FragmentHelpBinding.inflate(inflater, container, false)

        // Measured sizes are only meaningful after a layout pass, so this branch uses them
        // straight away only when a pass has happened and no new one is pending.
        if (ViewCompat.isLaidOut(binding.reviewView) && !binding.reviewView.isLayoutRequested) {
            Log.d("HelpFragment","Height: ${binding.reviewView.measuredHeight}")
            Log.d("HelpFragment","Width: ${binding.reviewView.measuredWidth}")
            // If the height is 0, every margin becomes 0 and all circles stack at reviewView's
            // top-left corner.
            val h = binding.reviewView.measuredHeight.toDouble()

            circleItems.forEach {
              val x = (it.x*h).toInt()
              val y = (it.y*h).toInt()
                Log.d("HelpFragment","X: $x  Y: $y")

                val imageView = ImageView(requireContext())
                // A fresh id per image keeps the added circles from clashing with ids from the
                // inflated layout.
                imageView.id = View.generateViewId() // Generate a unique ID for the ImageView

                imageView.setImageResource(R.drawable.red_circle)
                // Set layout parameters
                val params = FrameLayout.LayoutParams(
                    100,
                    100
                )
                // Position the circle via its margins
                params.setMargins(x, y, 0, 0)
                // Left and top margins offset the image's corner, so (x, y) marks the circle's
                // top-left rather than its centre.
                imageView.layoutParams = params
                // Each pass appends new views and nothing removes earlier ones, so running the
                // loop twice would draw every circle twice.
                binding.reviewView.addView(imageView)
            }

            // Layout has happened here.
        } else {
            // Layout hasn't happened yet OR layout will be requested some time in the future.
            binding.reviewView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                // Runs after reviewView's bounds are assigned, so measuredHeight here is the
                // laid-out size; the loop below repeats the immediate branch's placement exactly.
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Layout has happened here.
                    // Remove the listener so later layout changes are not handled again.
                    view.removeOnLayoutChangeListener(this)
                    Log.d("HelpFragment","Height: ${binding.reviewView.measuredHeight}")
                    Log.d("HelpFragment","Width: ${binding.reviewView.measuredWidth}")

                    val h = binding.reviewView.measuredHeight.toDouble()

                    circleItems.forEach {
                        val x = (it.x*h).toInt()
                        val y = (it.y*h).toInt()
                        Log.d("HelpFragment","X: $x  Y: $y")

                        val imageView = ImageView(requireContext())
                        imageView.id = View.generateViewId() // Generate a unique ID for the ImageView

                        imageView.setImageResource(R.drawable.red_circle)
                        // Set layout parameters
                        val params = FrameLayout.LayoutParams(
                            100,
                            100
                        )
                        // Position the circle via its margins
                        params.setMargins(x, y, 0, 0)
                        imageView.layoutParams = params
                        binding.reviewView.addView(imageView)
                    }

                }
            })
        }

        // Logs reviewView's size at tap time, well after layout, which can be compared with the
        // sizes logged when the circles were placed.
        binding.button.setOnClickListener {
            Log.d("HelpFragment","Height: ${binding.reviewView.measuredHeight}")
            Log.d("HelpFragment","Width: ${binding.reviewView.measuredWidth}")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so nothing may read binding until the next
        // onCreateView.
        _binding = null
    }
}
