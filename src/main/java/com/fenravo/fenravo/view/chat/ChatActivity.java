/*
 * Shows a chat screen through the BaseMVVMActivity hooks: it names ChatViewModel as its view model
 * and activity_chat as its layout. initViews fills the message list with two hard-coded Message
 * entries, and setViewsData loads a fixed avatar URL into the header image. initOnCreate and
 * initViewModelListeners are empty, so the view model is not observed here.
 */
package com.fenravo.fenravo.view.chat;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Adapters.ChatMessagesAdapter;
import com.fenravo.fenravo.Model.Message;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.ChatViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatActivity extends BaseMVVMActivity<ChatViewModel> {
    RecyclerView recMessages;

    @Override
    protected Class<ChatViewModel> getViewModelClass() {
        return ChatViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // The list is built locally and handed to the adapter, so later changes to the screen's
        // messages would have to go through the adapter.
        ArrayList<Message> arrMessages=new ArrayList<>();
        arrMessages.add(new Message(false,"Hello    ","https://www.nretnil.com/avatar/MarkusOlafBrenner.png",""));
        arrMessages.add(new Message(true,"hello from me","",""));

        ChatMessagesAdapter messagesAdapter=new ChatMessagesAdapter(arrMessages);
        recMessages=findViewById(R.id.messages_rec);
        recMessages.setAdapter(messagesAdapter);

    }

    @Override
    protected void setViewsData() {
        // The cast is needed because Utils.loadAvatar is given a CircleImageView while
        // findViewById is used without a typed target.
        Utils.loadAvatar(this, "https://www.nretnil.com/avatar/MarkusOlafBrenner.png",(CircleImageView) findViewById(R.id.civ_teacher_image));

    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViewModelListeners() {

    }
}
