// Stand-in for Baidu OCR's BankCardResult (com.baidu.ocr.sdk.model): a bank card read from a photo.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    public enum BankCardType { Unknown, Debit, Credit }

    private final String bankCardNumber;
    private final BankCardType bankCardType;

    public BankCardResult(String bankCardNumber, BankCardType bankCardType) {
        this.bankCardNumber = bankCardNumber;
        this.bankCardType = bankCardType;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }
}
