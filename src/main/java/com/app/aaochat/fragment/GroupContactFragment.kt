/*
 * Hosts the contacts tab. onCreateView inflates the binding, then onViewCreated calls setIdView,
 * which titles the toolbar, puts a new AllContactsFragment into container1 through the child
 * fragment manager, sets which toolbar icons show and routes their clicks to onClick. Call and
 * refresh clicks are forwarded to the embedded contacts fragment. Add-contact clicks open
 * AllContactsActivity for result 1000, and a RESULT_OK reply refreshes the list. The more-menu
 * path shows a bottom sheet built from menu_group.
 */
package com.app.aaochat.fragment

import com.app.aaochat.DialogClickListener2
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.app.aaochat.activities.AllContactsActivity
import com.app.aaochat.activities.CreateGroupActivity
import com.app.aaochat.databinding.GroupcontactFragmentBinding
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.cocosw.bottomsheet.BottomSheet
import com.sndkcorp.aaochat.R

class GroupContactFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView, so any access before inflation throws; setIdView is safe only because
     * it runs from onViewCreated.
     */
    lateinit var binding: GroupcontactFragmentBinding

    var groupFragment: GroupFragment? = null
    /**
     * Created in setIdView. Toolbar clicks and the 1000 result forward to it through safe calls,
     * which do nothing while it is null.
     */
    var allContactFragment: AllContactsFragment? = null
    /**
     * Reassigned each time showBottomMenu runs; reading it before the first sheet is built throws.
     */
    lateinit var bottomMenu: com.cocosw.bottomsheet.BottomSheet


    /**
     * A null groupFragment makes the !! throw, which is caught here, so nothing is loaded in that
     * case.
     */
    private fun firstFragmentLoad() {
        try {
            openFragment(groupFragment!!)
        } catch (e: Exception) {
            val message = e.localizedMessage
        }
    }

    /**
     * Replaces whatever is in container1 with the given fragment and commits at once; any
     * exception, such as committing after state is saved, is caught and dropped.
     */
    fun openFragment(fragment: Fragment) {
        try {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.replace(binding.container1.id, fragment)
            transaction.commit()
        } catch (e: Exception) {
            val message = e.localizedMessage
        }
    }

    // init popup menu; only the bottom sheet menu is built from it
    private fun openMenu() {
        val menu = PopupMenu(requireActivity(), binding.includeToolBarMain.imgMoreToolbar)
        menu.inflate(R.menu.menu_group)
        menu.menu
        menu.setOnMenuItemClickListener { item ->
            when (item!!.itemId) {
                R.id.action_add_group -> {
                    CreateGroupActivity.startCreateGroup(requireActivity())
                }
            }
            true
        }
        showBottomMenu()
    }

    private fun setIdView() {
        binding.includeToolBarMain.txtTabNameToolbar.text = resources.getString(R.string.tab_text_3)

        val context = requireContext()
        // The !! throws when no userId preference is stored, before any of the view setup below
        // runs.
        val userId = Prefrence.getStringPreference(context, "userId")!!

        Constant.showlog("firstFragmentLoad call =>   ")

        // Each view creation makes a new instance, so the field always points at the one currently
        // shown.
        allContactFragment = AllContactsFragment()
        openFragment(allContactFragment!!)

        // handle button activities
        binding.includeToolBarMain.imgMoreToolbar.visibility = View.GONE
        binding.includeToolBarMain.imgAudioCall.visibility = View.VISIBLE
        binding.includeToolBarMain.imgGroupCall.visibility = View.VISIBLE
        binding.includeToolBarMain.imgRefreshToolbar.visibility = View.VISIBLE
        binding.includeToolBarMain.actionAddContact.visibility = View.GONE


        // All toolbar buttons share this fragment as listener; onClick tells them apart by view
        // identity.
        binding.includeToolBarMain.imgMoreToolbar.setOnClickListener(this@GroupContactFragment)
        binding.includeToolBarMain.imgAudioCall.setOnClickListener(this@GroupContactFragment)
        binding.includeToolBarMain.imgGroupCall.setOnClickListener(this@GroupContactFragment)
        binding.includeToolBarMain.imgRefreshToolbar.setOnClickListener(this@GroupContactFragment)
        binding.includeToolBarMain.actionAddContact.setOnClickListener(this@GroupContactFragment)
        binding.includeToolBarMain.actionAddGroup.setOnClickListener(this@GroupContactFragment)

        // Tab changes go to GroupContactTabListener, which is given this fragment.
        binding.tabs.addOnTabSelectedListener(GroupContactTabListener(this@GroupContactFragment))

    }

    private fun showBottomMenu() {

        // Item clicks go to DialogClickListener2 built from this fragment and 2, and dismissal
        // goes to DialogDismissListener(0); a new sheet is built and shown on every call.
        val listener = DialogClickListener2(this, 2)

        val listener2 = DialogDismissListener(0)

        val builder = BottomSheet.Builder(requireActivity())
        builder.sheet(R.menu.menu_group)
        builder.listener(listener)
        builder.setOnDismissListener(listener2)
        bottomMenu = builder.build()
        bottomMenu.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Constant.showlog("AllContactsActivity onActivityResult resultCode = $resultCode")
        // 1000 matches the request code onClick uses for AllContactsActivity; only a successful
        // return reloads the contacts list.
        if ((requestCode == 1000) && (resultCode == Activity.RESULT_OK)) {
            allContactFragment?.onRefresh()
        }
    }

    override fun onClick(v: View?) {
        // Separate ifs compare by identity, so a null or unmatched view does nothing.
        if (v == binding.includeToolBarMain.actionAddGroup) {
            CreateGroupActivity.startCreateGroup(requireActivity())
        }

        if (v == binding.includeToolBarMain.imgMoreToolbar) {
            openMenu()
        }
        if (v == binding.includeToolBarMain.imgAudioCall) {
            allContactFragment?.audioCall()
        }
        if (v == binding.includeToolBarMain.imgGroupCall) {
            allContactFragment?.groupCall()
        }
        if (v == binding.includeToolBarMain.imgRefreshToolbar) {
            allContactFragment?.onRefresh()
        }
        if (v == binding.includeToolBarMain.actionAddContact) {
            val intent = Intent(activity, AllContactsActivity::class.java)
            startActivityForResult(intent, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the container attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.groupcontact_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setIdView()
    }

    /**
     * A count of zero or less shows msg in txtNoRecords; any positive count hides it.
     */
    fun showNoResultFound(count: Int, msg: String) {
        if (count > 0) {
            binding.txtNoRecords.visibility = View.GONE
        } else {
            binding.txtNoRecords.visibility = View.VISIBLE
            binding.txtNoRecords.text = "$msg"
        }
    }

    override fun onResume() {
        super.onResume()
    }


    companion object {
        /**
         * which is compared against menu item ids; only action_add_group acts, opening group
         * creation from this fragment's activity.
         */
        @JvmStatic fun onBottomMenuDialogClick(fragment: GroupContactFragment, dialog: DialogInterface?, which: Int) = with(fragment) {
            Constant.showlog("GroupFragment showBottomMenu onDismiss dialog which $which")
            when (which) {
                R.id.action_add_group -> {
                    CreateGroupActivity.startCreateGroup(requireActivity())
                }
            }
        }

        @JvmStatic fun onBottomMenuDismissed(dialog: DialogInterface?) { Constant.showlog("GroupFragment showBottomMenu onDismiss onDismiss") }
    }
}
