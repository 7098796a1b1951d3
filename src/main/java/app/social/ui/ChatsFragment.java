/*
 * Shows a vertical list of chat entries. onCreateView inflates the layout, then gives the
 * RecyclerView a LinearLayoutManager and a ChatAdapter over six fixed ChatItem entries built in
 * place. Each entry holds a drawable resource, a name, a message preview and a time label, and
 * only the image differs between entries.
 */
package app.social.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrono.cashnepapp.R;

import java.util.ArrayList;

import adapters.ChatAdapter;
import models.ChatItem;

public class ChatsFragment extends Fragment {

    public RecyclerView chatsRecycler;
    public ChatsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.merry_chats_fragment, container, false);
        chatsRecycler = view.findViewById(R.id.chatsRecycler);

        //set properties
        Context context = requireContext();
        // A LinearLayoutManager built from the context alone lays items out vertically, top to
        // bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        chatsRecycler.setLayoutManager(layoutManager);

        // The list is rebuilt on every onCreateView, so each recreated view starts again with the
        // same six entries.
        ArrayList<ChatItem> chatItemArrayList = new ArrayList<ChatItem>();
        //Add Chatlists
        chatItemArrayList.add(new ChatItem(R.drawable.architecture,"Chatter Name","Hello K xa khabra?","Today: 10:42 AM"));
        chatItemArrayList.add(new ChatItem(R.drawable.bikes,"Chatter Name","Hello K xa khabra?","Today: 10:42 AM"));
        chatItemArrayList.add(new ChatItem(R.drawable.profile,"Chatter Name","Hello K xa khabra?","Today: 10:42 AM"));
        chatItemArrayList.add(new ChatItem(R.drawable.profile,"Chatter Name","Hello K xa khabra?","Today: 10:42 AM"));
        chatItemArrayList.add(new ChatItem(R.drawable.profile,"Chatter Name","Hello K xa khabra?","Today: 10:42 AM"));
        chatItemArrayList.add(new ChatItem(R.drawable.profile,"Chatter Name","Hello K xa khabra?","Today: 10:42 AM"));
        // requireContext throws IllegalStateException when the fragment is not attached; during
        // onCreateView it is attached.
        ChatAdapter chatAdapter = new ChatAdapter(chatItemArrayList,requireContext());
        chatsRecycler.setAdapter(chatAdapter);

        return view;
    }
}
