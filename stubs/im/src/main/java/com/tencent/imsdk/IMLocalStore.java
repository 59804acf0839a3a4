// Part of the Tencent IM stand-in (not a class of the SDK): the per-process, in-memory store that takes the place of the IM service.
// It keeps, for each user, the C2C conversations with their messages in order, the block list and the logged-in user.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMLocalStore {

    // Error codes with the meaning the IM SDK gives them.
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_INVALID_IDENTIFIER = 7003;
    public static final int ERR_FILE_NOT_FOUND = 7004;
    public static final int ERR_FILE_SIZE_EMPTY = 7006;
    public static final int ERR_IN_PEER_BLACKLIST = 20007;

    private static final IMLocalStore INSTANCE = new IMLocalStore();
    private static Handler mainHandler;

    public static IMLocalStore get() {
        return INSTANCE;
    }

    /** One side's view of a C2C conversation. */
    private static final class Conversation {
        final List<TIMMessage> messages = new ArrayList<>();
        String name;
        long lastSeq;
    }

    private boolean initialized;
    private String loginUser;
    private long seq;
    /** user -> peer -> that user's side of the conversation */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** user -> accounts the user has blocked */
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private IMLocalStore() {
    }

    public static String describe(int code) {
        switch (code) {
            case ERR_SDK_NOT_INITIALIZED: return "sdk not initialized";
            case ERR_SDK_NOT_LOGGED_IN: return "not logged in";
            case ERR_INVALID_PARAMETERS: return "invalid parameters";
            case ERR_INVALID_IDENTIFIER: return "invalid identifier";
            case ERR_FILE_NOT_FOUND: return "file not found";
            case ERR_FILE_SIZE_EMPTY: return "file is empty";
            case ERR_IN_PEER_BLACKLIST: return "blocked by the peer";
            default: return "error " + code;
        }
    }

    /** Runs r on the main thread, after the current work there, as the SDK delivers its answers. */
    public static synchronized void post(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }

    public synchronized void init() {
        this.initialized = true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized void login(String user) {
        this.loginUser = user;
        notifyChanged();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** 0 when the SDK is initialised and a user is logged in, otherwise the error code. */
    public synchronized int checkSession() {
        if (!initialized) return ERR_SDK_NOT_INITIALIZED;
        if (loginUser == null) return ERR_SDK_NOT_LOGGED_IN;
        return 0;
    }

    /**
     * Sends msg from the logged-in user to peer: on success it is appended to both users' sides of
     * the conversation. Returns 0 or the error code.
     */
    synchronized int send(TIMConversationType type, String peer, TIMMessage msg) {
        int code = checkSession();
        if (code != 0) return code;
        if (type != TIMConversationType.C2C || msg == null || msg.getElementCount() == 0) return ERR_INVALID_PARAMETERS;
        if (peer == null || peer.isEmpty()) return ERR_INVALID_IDENTIFIER;
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMFileElem) {
                String path = ((TIMFileElem) elem).getPath();
                if (path == null || !new File(path).isFile()) return ERR_FILE_NOT_FOUND;
                if (new File(path).length() == 0) return ERR_FILE_SIZE_EMPTY;
            }
        }
        Set<String> peerBlocked = blackLists.get(peer);
        if (peerBlocked != null && peerBlocked.contains(loginUser)) return ERR_IN_PEER_BLACKLIST;

        seq++;
        msg.markSent(loginUser, System.currentTimeMillis() / 1000, seq);
        append(loginUser, peer, msg);
        if (!peer.equals(loginUser)) append(peer, loginUser, msg);
        notifyChanged();
        return 0;
    }

    private void append(String user, String peer, TIMMessage msg) {
        Conversation c = conversation(user, peer);
        c.messages.add(msg);
        c.lastSeq = msg.seq;
    }

    private Conversation conversation(String user, String peer) {
        Map<String, Conversation> byPeer = conversations.get(user);
        if (byPeer == null) {
            byPeer = new LinkedHashMap<>();
            conversations.put(user, byPeer);
        }
        Conversation c = byPeer.get(peer);
        if (c == null) {
            c = new Conversation();
            byPeer.put(peer, c);
        }
        return c;
    }

    /** The messages of the logged-in user's conversation with peer, oldest first. */
    public synchronized List<TIMMessage> messages(String peer) {
        Map<String, Conversation> byPeer = loginUser == null ? null : conversations.get(loginUser);
        Conversation c = byPeer == null ? null : byPeer.get(peer);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
    }

    /** Removes msg from the logged-in user's side of the conversation with peer only. */
    public synchronized boolean deleteMessage(String peer, TIMMessage msg) {
        Map<String, Conversation> byPeer = loginUser == null ? null : conversations.get(loginUser);
        Conversation c = byPeer == null ? null : byPeer.get(peer);
        if (c == null || !c.messages.remove(msg)) return false;
        notifyChanged();
        return true;
    }

    /** Peers the logged-in user has messages with, the most recent conversation first. */
    public synchronized List<String> conversationPeers() {
        List<String> peers = new ArrayList<>();
        Map<String, Conversation> byPeer = loginUser == null ? null : conversations.get(loginUser);
        if (byPeer == null) return peers;
        for (Map.Entry<String, Conversation> e : byPeer.entrySet()) {
            if (!e.getValue().messages.isEmpty()) peers.add(e.getKey());
        }
        Collections.sort(peers, (a, b) -> Long.compare(byPeer.get(b).lastSeq, byPeer.get(a).lastSeq));
        return peers;
    }

    /** Remembers the name the logged-in user's chat screen shows for peer, for the conversation list. */
    public synchronized void setConversationName(String peer, String name) {
        if (loginUser == null || peer == null) return;
        conversation(loginUser, peer).name = name;
    }

    /** The name last shown for peer by the logged-in user, or null. */
    public synchronized String conversationName(String peer) {
        Map<String, Conversation> byPeer = loginUser == null ? null : conversations.get(loginUser);
        Conversation c = byPeer == null ? null : byPeer.get(peer);
        return c == null ? null : c.name;
    }

    synchronized List<String> blackList() {
        Set<String> set = blackLists.get(loginUser);
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }

    synchronized void changeBlackList(String id, boolean add) {
        Set<String> set = blackLists.get(loginUser);
        if (set == null) {
            set = new LinkedHashSet<>();
            blackLists.put(loginUser, set);
        }
        if (add) set.add(id); else set.remove(id);
    }

    /** r runs on the main thread after each change (login, message sent or deleted). */
    public void addListener(Runnable r) {
        if (!listeners.contains(r)) listeners.add(r);
    }

    public void removeListener(Runnable r) {
        listeners.remove(r);
    }

    private void notifyChanged() {
        for (Runnable r : listeners) post(r);
    }
}
