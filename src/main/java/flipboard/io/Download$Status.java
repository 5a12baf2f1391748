package flipboard.io;

public enum Download$Status { Pending, Downloading, Ready, Failed, NotFound, Timeout }
