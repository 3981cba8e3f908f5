package zzb.ryd.zzbdrectrent.util.PushUtils;

/**
 * JPush tag/alias helper: the sequence number passed with each tag or alias operation, which
 * JPush hands back with the operation's result.
 */
public class TagAliasOperatorHelper {

    public static int sequence = 1;
}
